// Stand-in for the AndroidX file provider (not served here): content Uris for files under the folders of the paths resource.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.IOException;

public class FileProvider extends ContentProvider {
	/** content://authority/name/relative-path for the first configured root that holds the file. */
	public static Uri getUriForFile(Context ctx, String authority, File file) throws IOException, XmlPullParserException {
		String path = file.getCanonicalPath();
		XmlResourceParser in = ctx.getResources().getXml(ctx.getResources().getIdentifier("provider_paths", "xml", ctx.getPackageName()));
		for (int type = in.next(); type != XmlPullParser.END_DOCUMENT; type = in.next()) {
			// the paths resource declares folders under the app's external files folder
			if (type != XmlPullParser.START_TAG || !in.getName().equals("external-files-path"))
				continue;
			File root = ctx.getExternalFilesDir(null);
			String name = in.getAttributeValue(null, "name");
			String rootPath = new File(root, in.getAttributeValue(null, "path")).getCanonicalPath();
			if (path.equals(rootPath) || path.startsWith(rootPath + "/")) {
				String relative = path.substring(Math.min(path.length(), rootPath.length() + 1));
				return new Uri.Builder().scheme("content").authority(authority)
						.encodedPath(Uri.encode(name) + "/" + Uri.encode(relative, "/")).build();
			}
		}
		throw new IllegalArgumentException("Failed to find configured root that contains " + path);
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
