/*
 * Reads facts from a spec string on demand instead of parsing it once, so every query splits on
 * ':' again. getLabel and the private numbers scan are the two primitives, and type, code, minimum
 * and limit are built from them. The required flag comes only from a trailing '?'.
 */
package net.ixletro.android.tasker;

/**
 * The one parser of the tables' option-spec strings. A spec is ":"-separated: a text spec starts
 * with a word, its option name ("t:1:?", "sname", "latlong:1"); a value spec starts with numbers,
 * min:max[:default] ("0:100", "0:255:128"); a trailing "?" marks an optional value ("t:1:?",
 * "0:65535:?", "?"). "" and "true" (a boolean that defaults to true) hold neither.
 */
public final class StateCodec {
    // the tables' argument types, as written into the XML: 0 number, 1 text, 2 app, 3 boolean,
    // 4 icon, 5 plugin bundle
    private static final String[] typeNames = {"int", "string", "app", "bool", "icon", "bundle"};

    // the one flag: the value is required (no trailing "?")
    private static final int REQUIRED = 1;

    /**
     * The type the spec's form gives: 0 for a value spec, 1 for a text spec, 3 for "true", -1
     * when the form leaves it open ("", "?").
     */
    public static int getTypeId(String spec) {
        // The order of tests matters: "t:1:?" also holds numbers, so the label test must win.
        // "true" and "?" fall through both tests.
        if (getLabel(spec).length() > 0) {
            return 1;
        }
        if (numbers(spec).length > 0) {
            return 0;
        }
        return spec.equals("true") ? 3 : -1;
    }

    public static boolean isFlagged(String spec) {
        return hasFlag(spec);
    }

    public static int getFlags(String spec) {
        // Any spec that does not end in '?' counts as required, including "" and "true".
        return spec.endsWith("?") ? 0 : REQUIRED;
    }

    /**
     * An option's minimum is its first number, 0 when it has none.
     */
    public static int getMin(String spec) {
        int[] numbers = numbers(spec);
        // Text specs count too: "t:1:?" gives 1, which getCode relies on.
        return numbers.length > 0 ? numbers[0] : 0;
    }

    public static String getTypeName(int type) {
        // type must be 0 to 5; passing getTypeId's -1 here throws ArrayIndexOutOfBoundsException.
        return typeNames[type];
    }

    /**
     * The number after a text spec's word ("p:3:?" gives 3), 0 for any other spec.
     */
    public static int getCode(String spec) {
        return getLabel(spec).length() > 0 ? getMin(spec) : 0;
    }

    /**
     * True when the value is required, false when the spec ends with "?".
     */
    public static boolean hasFlag(String spec) {
        return (getFlags(spec) & REQUIRED) != 0;
    }

    /**
     * The leading word of a text spec, its option name; "" for any other spec.
     */
    public static String getLabel(String spec) {
        String first = spec.split(":")[0];
        // A first field is not a word when it is empty, "?", "true", or starts with a digit as in
        // "0:100".
        if (first.length() == 0 || first.equals("?") || first.equals("true") || Character.isDigit(first.charAt(0))) {
            return "";
        }
        return first;
    }

    /**
     * A value spec's limit is its maximum, the second number; 0 for any other spec.
     */
    public static int getLimit(String spec) {
        int[] numbers = numbers(spec);
        // Needs two numbers: "0:100" gives 100, "5" gives 0, and "t:1:3" gives 0 because it is a
        // text spec.
        return getLabel(spec).length() == 0 && numbers.length > 1 ? numbers[1] : 0;
    }

    /**
     * A required value needs at least one character, an optional one none.
     */
    public static int getMinLength(String spec) {
        return hasFlag(spec) ? 1 : 0;
    }

    private static int[] numbers(String spec) {
        // String.split drops trailing empty fields, and a field counts as a number only if it
        // starts with a digit, so "0:255:128" gives [0,255,128].
        String[] fields = spec.split(":");
        int count = 0;
        int[] numbers = new int[fields.length];
        for (int i = 0; i < fields.length; i++) {
            if (fields[i].length() > 0 && Character.isDigit(fields[i].charAt(0))) {
                numbers[count++] = Integer.parseInt(fields[i]);
            }
        }
        int[] result = new int[count];
        System.arraycopy(numbers, 0, result, 0, count);
        return result;
    }
}
