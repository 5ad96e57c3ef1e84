/*
 * A static helper module: _process_globals must run first, creating the shared OkHttpClient and a
 * Handler on the main looper. _submitjob enqueues a GET for the job's URL. OkHttp's callback
 * thread then posts to that Handler, which calls httpjob._complete, so the job's fields are only
 * written on the main thread.
 */
package com.teldevio.tv;

import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.BA;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs each job's request with OkHttp, off the main thread, and completes the job on the main
 * thread.
 */
public class httputils2service {
	private static httputils2service mostCurrent = new httputils2service();
	public anywheresoftware.b4a.keywords.Common __c = null;
	public static OkHttpClient _hc = null;
	public static Handler _mainthread = null;

	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
public static String  _process_globals() throws Exception{
// One client serves every job, so connections and its thread pool are shared.
_hc = new OkHttpClient();
_mainthread = new Handler(Looper.getMainLooper());
return "";
}
public static String  _submitjob(final BA _ba,final com.teldevio.tv.httpjob _job) throws Exception{
// Request.Builder.url throws IllegalArgumentException for a malformed URL or one that is not http
// or https, and that exception reaches the caller of _download.
Request _req = new Request.Builder().url(_job._url).build();
_hc.newCall(_req).enqueue(new Callback() {
	public void onFailure(Call call, IOException e) {
		_complete(_job,false,"",e.toString());
	}
	public void onResponse(Call call, Response response) throws IOException {
		// The body is read in full as text before the response is closed. A status outside 200 to
		// 299 passes the body as the error text as well.
		String _text = response.body().string();
		_complete(_job,response.isSuccessful(),_text,response.isSuccessful() ? "" : _text);
		response.close();
	}
});
return "";
}
private static void _complete(final com.teldevio.tv.httpjob _job,final boolean _ok,final String _text,final String _error) {
_mainthread.post(new Runnable() {
	public void run() {
		try {
			_job._complete(_ok,_text,_error);
		} catch (Exception e) {
			// Runnable.run cannot throw checked exceptions, so a failure in the job is rethrown
			// unchecked on the main thread.
			throw new RuntimeException(e);
		}
	}
});
}
}
