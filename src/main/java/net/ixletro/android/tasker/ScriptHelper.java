/*
 * Fetches a script action's source and checks it for calls that open dialogs. The text comes
 * either from the action's argument or from a file read whole as UTF-8. A read failure is logged
 * and returned as null, which scriptHasDialogs treats as no dialogs.
 */
package net.ixletro.android.tasker;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Pattern;

/** The script of a JavaScript action: 129 holds it inline, 131 names a file that holds it. */
public final class ScriptHelper {
    // calls of the dialog functions alert, confirm and prompt
    private static final Pattern DIALOG_CALL = Pattern.compile("\\b(alert|confirm|prompt)\\s*\\(");

    /**
     * The script text, or null when the file cannot be read. A relative file path is taken from
     * the external storage directory.
     */
    public static String getScriptFromAction(Context context, TaskAction action, Bundle localVars) {
        if (action.getCode() == 129)
            return action.getArg(0).getString();

        // Any code other than 129 is read as a file path, taken from argument 0 through
        // ExecuteService.getArgString with the local variables.
        File file = new File(ExecuteService.getArgString(context, 0, action, localVars));
        if (!file.isAbsolute())
            file = new File(Environment.getExternalStorageDirectory(), file.getPath());
        try {
            InputStream in = new FileInputStream(file);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0)
                    out.write(buf, 0, n);
                // Decoding only after all bytes are in keeps multibyte characters that are split
                // across 4096-byte reads intact.
                return out.toString("UTF-8");
            } finally {
                in.close();
            }
        } catch (IOException e) {
            Log.warn("ScriptHelper", "cannot read " + file + ": " + e);
            return null;
        }
    }

    public static boolean scriptHasDialogs(String script) {
        // The \b keeps a name like "myalert(" from matching, while "alert (" does match.
        return script != null && DIALOG_CALL.matcher(script).find();
    }
}
