/*
 * The order matters: None has ordinal 0 and Private ordinal 1.
 */
package net.ixletro.android.tasker;

/**
 * Privacy of an argument, from the tables' 0/1 group value; written lower-cased into the XML.
 */
public enum PrivacyLevel {
    None, Private
}
