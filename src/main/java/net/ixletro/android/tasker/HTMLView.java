/*
 * User guide display and language downloads. showPage gets its URL from pageUrl, which prefers a
 * downloaded copy in getLangDir of the chosen language over the bundled asset, and shows it in a
 * WebView inside an alert. startLangDownload fetches one page on a background thread into that
 * directory through download, which writes a .part file and renames it when complete. The outcome
 * is then announced by broadcast.
 */
package net.ixletro.android.tasker;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Environment;
import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * The user guide. Its pages ship in the assets in BUNDLED_LANG; a guide in another language is
 * downloaded from baseUrl + lang + "/" + file name into getLangDir(lang) and shown from there.
 */
public class HTMLView {
    static final String BUNDLED_LANG = "en";
    private static final String ASSET_URL = "file:///android_asset/";

    // Where guides are downloaded from: the system property "userguide.url", e.g. a file: URL.
    static String baseUrl = System.getProperty("userguide.url", "http://localhost:8080/userguide/");

    // The app's external files dir; null for the bundled language or one without a guide.
    public static File getLangDir(String lang) {
        // Null stops startLangDownload and makes pageUrl fall back to the bundled assets.
        if (lang == null || lang.equals(BUNDLED_LANG) || !LangUtil.hasUserGuide(lang))
            return null;
        String pkg = HTMLView.class.getPackage().getName();
        // The path is built from the package name under external storage, so no Context is needed.
        return new File(Environment.getExternalStorageDirectory(), "Android/data/" + pkg + "/files/userguide/" + lang);
    }

    // The guide's first page, the file a language download brings.
    public static String getLangFileName(Resources res, String lang) {
        // The name is the same for every language, and neither res nor lang changes it.
        return "index.html";
    }

    // Position of lang in R.array.languages_short, 0 (the first) when not listed.
    public static int getLangIndex(Resources res, String lang) {
        // Math.max clamps any negative index from indexOf to 0.
        return Math.max(0, SystemUtil.indexOf(lang, res.getStringArray(R.array.languages_short)));
    }

    public static String getLangCode(Resources res, int position) {
        // position must lie within the array, and for listed codes this reverses getLangIndex.
        return res.getStringArray(R.array.languages_short)[position];
    }

    // Fetches the language's guide in the background, then broadcasts ResourceUtil string 78 (extra "ok").
    public static boolean startLangDownload(Context context, final String lang) {
        final File dir = getLangDir(lang);
        // A false return means nothing was started and no broadcast will follow.
        if (dir == null)
            return false;
        // The application context keeps the worker thread from holding the calling activity.
        final Context app = context.getApplicationContext();
        final String name = getLangFileName(context.getResources(), lang);
        // setPackage limits the broadcast to this app's own receivers.
        final Intent done = new Intent(ResourceUtil.getString(context, 78)).setPackage(app.getPackageName());
        new Thread(new Runnable() {
            public void run() {
                // ok is true only when the copy was written and renamed into place.
                done.putExtra("ok", download(baseUrl + lang + "/" + name, dir, name));
                app.sendBroadcast(done);
            }
        }).start();
        return true;
    }

    private static boolean download(String url, File dir, String name) {
        // Writing to name.part first means a failed download never leaves a file under the page's
        // own name for pageUrl to show.
        File part = new File(dir, name + ".part");
        try {
            // The result of mkdirs is not checked, and a missing directory surfaces as an
            // IOException when the output file is opened.
            dir.mkdirs();
            InputStream in = new URL(url).openStream();
            try {
                OutputStream out = new FileOutputStream(part);
                try {
                    byte[] buf = new byte[8192];
                    // read returns -1 at end of stream, and only the n bytes read are written, so
                    // short reads are handled.
                    for (int n; (n = in.read(buf)) != -1; )
                        out.write(buf, 0, n);
                } finally {
                    // The nested finally blocks close the output and then the input even when the
                    // copy throws.
                    out.close();
                }
            } finally {
                in.close();
            }
            // renameTo reports failure by returning false rather than throwing, and that value is
            // the result.
            return part.renameTo(new File(dir, name));
        } catch (IOException e) {
            Log.warn("HTMLView", "download " + url + ": " + e);
            // Partial data is removed so the next attempt starts from nothing.
            part.delete();
            return false;
        }
    }

    public static ProgressDialog createProgressDialog(Context context) {
        ProgressDialog pd = new ProgressDialog(context);
        // The spinner is indeterminate and already showing, and the caller dismisses the returned
        // dialog.
        pd.setIndeterminate(true);
        pd.show();
        return pd;
    }

    // Shows a guide page (anchor -1: its top) in a WebView; Inform: with an OK button.
    public static void showPage(Context context, String page, int anchor, DialogMode mode) {
        WebView web = new WebView(context);
        // An anchor becomes a URL fragment, so anchor 3 appends #3 to the page URL.
        web.loadUrl(pageUrl(context, page) + (anchor == -1 ? "" : "#" + anchor));
        // The WebView is the dialog's whole content, and OK has no listener, so it only closes the
        // dialog.
        new AlertDialog.Builder(context).setView(web).setPositiveButton(R.string.button_label_ok, null).show();
    }

    public static void showUserGuide(Context context, String page) {
        showPage(context, page, -1, DialogMode.Inform);
    }

    // The downloaded page of the chosen language if there is one, else the bundled page.
    private static String pageUrl(Context context, String page) {
        // The language is read from preferences on each call, so a change applies to the next page
        // shown.
        File dir = getLangDir(LangUtil.getLanguage(SystemUtil.getPrefs(context)));
        File f = (dir == null) ? null : new File(dir, page);
        // A page missing from the download falls back to the bundled asset of the same name.
        return (f != null && f.exists()) ? "file://" + f.getAbsolutePath() : ASSET_URL + page;
    }
}
