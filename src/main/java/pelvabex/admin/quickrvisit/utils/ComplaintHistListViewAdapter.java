/*
 * Shows a complaint's history entries as list rows and turns each entry's attachment text into
 * numbered download links. getView fills a row from a ComplaintHis and adds one link for each
 * "@"-separated URL. A click checks connectivity, finds that URL again by the index held in the
 * link's view id, and starts a DownloadFileAsync. The task shows a progress dialog, streams the
 * URL into a file under a per-complaint folder on external storage, and shows a toast if the
 * download fails. The dialog is kept in an adapter field that each task sets before it uses it.
 */
package pelvabex.admin.quickrvisit.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.Html;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import pelvabex.admin.quickrvisit.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class ComplaintHistListViewAdapter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;
	ArrayList<ComplaintHis> complaintList = new ArrayList<ComplaintHis>();

	private ProgressDialog mProgressDialog;

	public ComplaintHistListViewAdapter(Context context,
			ArrayList<ComplaintHis> complaintList) {
		this.complaintList = complaintList;
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}

	public int getCount() {
		return complaintList.size();
	}

	public ComplaintHis getItem(int position) {
		return complaintList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Every text field of the entry must be non-null, since each value goes through toString
	 * before it is shown.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.listview_complainthistory,
					null);

			holder.complaintStatusData = (TextView) convertView
					.findViewById(R.id.complaintStatusData);
			holder.forwardToData = (TextView) convertView
					.findViewById(R.id.forwardToData);
			holder.updateDateData = (TextView) convertView
					.findViewById(R.id.updateDateData);
			holder.updateByData = (TextView) convertView
					.findViewById(R.id.updateByData);

			holder.statusUpdateData = (TextView) convertView
					.findViewById(R.id.statusUpdateData);

			holder.uploadImageLayout = (LinearLayout) convertView
					.findViewById(R.id.uploadImageLayout);

			convertView.setTag(holder);

		} else {

			holder = (ViewHolder) convertView.getTag();

		}

		holder.complaintStatusData.setText(complaintList.get(position)
				.getCompStatus().toString());

		holder.forwardToData.setText(complaintList.get(position).getForwardTo()
				.toString());

		holder.updateDateData.setText(complaintList.get(position)
				.getUpdateDate().toString());

		holder.updateByData.setText(complaintList.get(position).getUpdatedBy()
				.toString());

		holder.statusUpdateData.setText(complaintList.get(position)
				.getUpdateStatus().toString());

		final String urlliet = complaintList.get(position).getUploadImage()
				.toString();
		// Links from the row's earlier use are cleared first, because recycled rows keep their
		// child views and would otherwise pile up duplicate links.
		holder.uploadImageLayout.removeAllViews();

		if ((urlliet.length() == 0) || (urlliet == null)
				|| (urlliet.trim().equals(""))) {

		} else {

			int j = 0;
			int imgno = 1;
			String uploadList = urlliet;
			// A limit of 0 drops trailing empty strings, so "a@b@" gives two links, while an empty
			// part in the middle, as in "a@@b", still gets a link of its own.
			final String[] arry = uploadList.split("@", 0);

			// one download link per "@"-separated file URL
			for (final String getFile : arry) {

				final LinearLayout.LayoutParams textviewLayoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				textviewLayoutParams.setMargins(10, 10, 10, 10);

				final TextView textView = new TextView(context);
				// Labels count from 1 and view ids from 0: the first URL shows as "Download 1"
				// with id 200.
				textView.setText(Html.fromHtml("<a href='" + getFile
						+ "'>Download " + imgno + "</a>"));

				textView.setLayoutParams(textviewLayoutParams);
				textView.setAutoLinkMask(Linkify.ALL);
				// the view id encodes the file index (offset by 200)
				textView.setId(j + 200);

				textView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// Subtracting the offset gives back the index. The click splits urlliet
						// again with the same trailing-empty rule, so each index matches the link
						// that was built for it.
						int code = v.getId() - 200;
						if (isOnline()) {
							System.out.println("Path list --> " + urlliet);
							String[] textarray = urlliet.split("@");

							System.out.println("arry list contains --> "
									+ textarray.length);
							System.out.println("pos is --> " + code);
							String urlis = textarray[code];

							startDownload(urlis, UrlList.ComplaintNO,
									String.valueOf(code));

						}

					}
				});

				holder.uploadImageLayout.addView(textView);

				j++;
				imgno++;

			}
		}

		return convertView;

	}

	/**
	 * True only when an active network exists and is connected.
	 */
	protected boolean isOnline() {
		boolean value;
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected()) {
			value = true;
		} else {
			value = false;
		}
		return value;

	}

	/**
	 * Each call starts a new task, and the three values arrive in doInBackground as its array
	 * entries.
	 */
	private void startDownload(String url, String CompNo, String nth) {
		new DownloadFileAsync().execute(url, CompNo, nth);
	}

	public class ViewHolder {
		TextView complaintStatusData;
		TextView forwardToData;
		TextView updateDateData;
		TextView updateByData;
		TextView statusUpdateData;
		LinearLayout uploadImageLayout;
	}

	/**
	 * Runs one download. downloaded turns true only after the whole stream is written and closed,
	 * and the finally block and onPostExecute both read it.
	 */
	class DownloadFileAsync extends AsyncTask<String, String, String> {
		long total = 0;
		int bufferLength = 0;
		int count = 0;
		boolean downloaded = false;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mProgressDialog = new ProgressDialog(context);
			mProgressDialog.setMessage("Downloading file..");
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			mProgressDialog.setCancelable(false);
			mProgressDialog.show();

		}

		// aurl: [0] file URL, [1] complaint number, [2] file index
		@Override
		protected String doInBackground(String... aurl) {

			// Dashes in the complaint number become underscores, and the result names both the
			// folder and the start of the file name.
			aurl[1] = aurl[1].replace("-", "_");

			try {
				String dirPath = Environment.getExternalStorageDirectory()
						.getAbsolutePath()
						+ File.separator
						+ "SFAComplaint"
						+ File.separator
						+ "Complaint" + File.separator + aurl[1];

				File projDir = new File(dirPath);

				if (!projDir.exists())
					projDir.mkdirs();
				System.out.println("Directory at : " + dirPath);

				// The extension is the text after the last dot of the URL's last path segment. For
				// index "0" and the URL ".../a.jpg", the file becomes "C_120.jpg".
				String lastSegment = aurl[0].split("[?#]")[0];
				lastSegment = lastSegment.substring(lastSegment.lastIndexOf('/') + 1);
				String[] exeArray = lastSegment.split("\\.");
				String extension = exeArray[exeArray.length - 1];
				System.out.println(extension);
				String filename = aurl[1] + aurl[2] + "." + extension;

				File outFile = null;
				InputStream input = null;
				OutputStream output = null;
				try {

					outFile = new File(projDir, filename);
					// The resolved file path must lie inside the complaint folder. A name that
					// resolves elsewhere, for example through ".." parts, raises an IOException
					// before any connection is made.
					if (!outFile.getCanonicalPath().startsWith(
							projDir.getCanonicalPath() + File.separator)) {
						throw new IOException("Invalid file name: " + filename);
					}

					URL url = new URL(aurl[0]);
					URLConnection conection = url.openConnection();

					conection.connect();

					// When the length is unknown (-1) or 0, no progress is published and the bar
					// stays at zero.
					int lenghtOfFile = conection.getContentLength();

					System.out
							.println(">>>>>>>>>>>>> Found Total : "
									+ lenghtOfFile);

					input = new BufferedInputStream(
							conection.getInputStream(), 8192);

					output = new FileOutputStream(outFile);

					byte data[] = new byte[1024];
					long total = 0;

					while ((count = input.read(data)) != -1) {
						total += count;

						// For a 2048-byte file, after the first 1024-byte read total is 1024, and
						// the value published is 1024*100/2048 = 50.
						if (lenghtOfFile > 0)
							publishProgress("" + (int) ((total * 100) / lenghtOfFile));

						output.write(data, 0, count);

						System.out.println(">>>>>>>>>>>>> bufferLength : "
								+ count);

					}

					output.flush();
					output.close();
					input.close();
					downloaded = true;

				} catch (MalformedURLException e) {
					System.out.println("--MalformedURLException --" + e);
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
					System.out.println("--IOException --" + e);

				} catch (Exception e) {
					System.out.println("--Exception2 --" + e);

				} finally {
					try {
						if (output != null)
							output.close();
					} catch (IOException e) {
					}
					try {
						if (input != null)
							input.close();
					} catch (IOException e) {
					}
					// A partly written file is deleted when the copy did not finish; output is
					// non-null only once the file has been opened.
					if (!downloaded && output != null)
						outFile.delete();
				}

				System.out.println(">>>>>>>>>>>>> received total : " + total);

			} catch (Exception e) {
				System.out.println("--Exception --" + e);
			}

			// Errors are logged. onPostExecute dismisses the dialog and reports a failed download.
			return null;
		}

		@Override
		protected void onProgressUpdate(String... progress) {
			// Values arrive as strings of whole percents from 0 to 100.
			mProgressDialog.setProgress(Integer.parseInt(progress[0]));
		}

		@Override
		protected void onPostExecute(String unused) {
			// downloaded stays false after any exception, a refused file name or failed connection
			// included, so all of those cases end with the toast.
			if (mProgressDialog.isShowing())
				mProgressDialog.dismiss();
			if (!downloaded)
				Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show();
		}
	}

}
