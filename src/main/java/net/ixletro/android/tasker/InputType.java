package net.ixletro.android.tasker;

public enum InputType {
    Normal, PassCode, CapWords, CapLetters, NumericDecimal, NumericInteger, Password, PhoneNumber
}
