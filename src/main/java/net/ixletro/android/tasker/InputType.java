/*
 * Keyboard behaviours for a scene text edit, from plain text through capitals, numbers, passwords
 * and phone numbers; inserting a constant shifts every later stored value.
 */
package net.ixletro.android.tasker;

/**
 * Input type of a text edit element. The ordinal is the value stored in an action argument
 * (595 argument 2) and the position in array a20; Normal is the default of
 * ActionSpecs.toInputType, the rest follow its switch.
 */
public enum InputType {
    Normal, PassCode, CapWords, CapLetters, NumericDecimal, NumericInteger, Password, PhoneNumber
}
