package net.ixletro.android.tasker;

public enum PrivacyLevel {
    None, Private
}
