package com.meltarix.portal.core;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.html.HtmlSanitizer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.NoSuchElementException;
import java.util.Scanner;

import org.apache.commons.io.IOUtils;

import timber.log.Timber;

/**
 * Use this class to get a File to store body files.
 */
public class BodyFileHelper {

    public static final String BODY_DIR_NAME = "room_mail_bodies";


    /**
     * Writes from in to file.
     *
     * @param in input
     * @param file output
     */
    public static void copyInputStreamToFile(InputStream in, File file) {
        OutputStream out = null;

        try {
            out = new FileOutputStream(file);
            byte[] buf = new byte[1024];
            int len;

            // Copying stops when read returns -1 at end of stream; with a non-empty buffer, read
            // never returns 0 here.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } catch (Exception exception) {
            // Failures are logged, not rethrown. The partial file is deleted, so callers can only
            // detect failure by the file being absent.
            Timber.e(exception, "Error copying InputStream to file");
            if (!file.delete()) {
                Timber.e(exception, "Error also trying to delete the file");
            }
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
                // The caller's stream is closed on every path, so it cannot be reused after this
                // call.
                in.close();
            } catch (IOException e) {
                Timber.e(e, "Error copying InputStream to file");
            }
        }
    }

    /**
     * Writes from in to file.
     *
     * @param in input
     * @param file output
     * @param mimeType mimeType of data used to sanitize HTML
     * @throws IOException if sanitizing fails
     * @return if it succeed to write Html if it is Html
     */
    public static boolean saveToFile(InputStream in, File file, String mimeType,
                                     final boolean isPGPEncrypted)
            throws IOException {
        boolean wroteHtml = false;

        // PGP-encrypted data is copied byte for byte without HTML sanitizing, so this branch
        // always returns false.
        if (isPGPEncrypted) {
            copyInputStreamToFile(in, file);
        } else {
            // The result comes only from the sanitizer; the sanitizer's failures reach the caller
            // as IOException.
            wroteHtml = HtmlSanitizer.sanitizeStreamAndSaveHTMLToFile(in, file, mimeType);
        }
        return wroteHtml;
    }

    /**
     * Returns the directory to store new database bodies for a specific account. Might create the directory as
     * well.
     * @param context Context to use for hierarchy.
     * @param accountUuid The account fir which the directory is looked up.
     * @return The directory to store new bodies for this account.
     */

    public static File getBodyDirectory(final Context context, final String accountUuid) {
        File cacheDir = context.getCacheDir();
        File bodyRootDir = new File(cacheDir, BODY_DIR_NAME);
        // The resulting layout is cacheDir/room_mail_bodies/<accountUuid>, one folder per account.
        File bodyDir = new File(bodyRootDir, accountUuid);
        // A failed mkdirs is only logged. The returned directory may not exist, and later writes
        // into it will fail.
        if (!bodyDir.exists() && !bodyDir.mkdirs()) {
            Timber.e("The directory does not exist and could not be created for path: %s", bodyDir.getAbsolutePath());
        }
        return bodyDir;
    }

    public static File getOldMailBodyDirectory(final Context context) {
        File cacheDir = context.getCacheDir();
        // This path differs from BODY_DIR_NAME and is never created here, so it may not exist.
        return new File(cacheDir, "bodies");
    }

    /**
     * Deletes the body file behind the given Uri, logging if it could not be deleted.
     * @param bodyUri Uri of the body file
     */
    public static void deleteBodyFile(final Uri bodyUri) {
        boolean isFileDeleted = new File(bodyUri.getPath()).delete();
        if(!isFileDeleted) {
            Timber.e("Body file could not be deleted");
        }
    }

    /**
     * Gets the data as String from a file stored from an Uri.
     *
     * @param uri an file URI
     * @return The data, in String Format
     */
    public static String getDataFromFileUri(Context context, Uri uri) {
        InputStream bodyInputStream = null;
        try {
            File fileBody = new File(uri.getPath());
            // Returns null when the file is missing, the resolver yields no stream, or reading
            // fails.
            if (!fileBody.exists()) {
                return null;
            }

            bodyInputStream = context.getContentResolver().openInputStream(uri);

            if (bodyInputStream == null) {
                return null;
            }
            // Decodes with the platform default charset, unlike readLine, which always uses UTF-8.
            return IOUtils.toString(bodyInputStream, Charset.defaultCharset());

        } catch (Exception e) {
            Timber.e(e, "Error copying Uri to String");
            return null;
        } finally {
            try {
                if (bodyInputStream != null) {
                    bodyInputStream.close();
                }
            } catch (IOException e) {
                Timber.e(e, "Error copying Uri to String");
            }
        }
    }

    public static File getFileFromFileUri(Uri bodyUri) {
        return new File(bodyUri.getPath());
    }

    /**
     * Creates a new File for a specific account.
     * @param context The context to use for hierarchy.
     * @param accountUuid The account for which the file is created.
     * @return The File to use for the body.
     */

    public static File getNewFile(final Context context, final String accountUuid) {
        // Names come from the clock, for example 1234567890123.html. Two calls in the same
        // millisecond for one account return the same file.
        return new File(
                getBodyDirectory(context, accountUuid),
                String.format("%s.html", System.currentTimeMillis()));
    }

    public static File getNewFileForMailBody(final Context context, final String accountUuid, final String bodyName) {
        return new File(
                getBodyDirectory(context, accountUuid),
                String.format("%s.html", bodyName));
    }

    public Uri getUriFromString(final String uriString) {
        if (!TextUtils.isEmpty(uriString)) {
            Uri uri = Uri.parse(uriString);
            if (uri != null && uri.toString().startsWith("file:///")) {
                return uri;
            }
        }
        return null;
    }

    public String readLine(Uri uri) {
        String line = null;
        Scanner scanner = null;
        try {
            File file = new File(uri.getPath());
            scanner = new Scanner(file, "UTF-8");
            // Only the first line is returned. An empty or missing file yields null.
            line = scanner.nextLine();
        } catch (IOException | NoSuchElementException e) {
            Timber.i(e, "Could not load file with body");
        } finally {
            Io.closeQuietly(scanner);
        }
        return line;
    }
}
