/*
 * Expands %variables in a string from a bundle of local values and leaves unknown ones untouched.
 */
package net.ixletro.android.tasker;

import android.content.Context;
import android.os.Bundle;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ValueResolver {
    // % then a letter, then letters, digits or underscores
    private static final Pattern VARIABLE = Pattern.compile("%[A-Za-z][A-Za-z0-9_]*");

    /**
     * Replaces each %name in value that localVars holds (the key includes the %); unknown
     * variables stay as written. A null bundle has no variables.
     */
    public static String resolve(Context context, String value, Bundle localVars) {
        if (localVars == null)
            return value;
        // Once a bundle is given, value must not be null.
        Matcher m = VARIABLE.matcher(value);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String v = localVars.getString(m.group());
            // quoteReplacement keeps $ and \ literal. E.g. "Hi %who!" with %who mapped to "Al"
            // gives "Hi Al!". Matching is greedy, so %who2 is looked up whole.
            m.appendReplacement(sb, Matcher.quoteReplacement(v != null ? v : m.group()));
        }
        // Copies the text after the last match; with no matches, the whole value is copied.
        m.appendTail(sb);
        return sb.toString();
    }
}
