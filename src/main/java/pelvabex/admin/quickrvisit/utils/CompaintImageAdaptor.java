/*
 * Backs a list of bitmaps with one row per image, showing the picture, its size and a remove
 * control. The adapter keeps the list it is given, so removing a row changes the caller's list and
 * redraws the view. It also turns a content URI into a file path.
 */
package pelvabex.admin.quickrvisit.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.R;

import java.util.ArrayList;

public class CompaintImageAdaptor extends BaseAdapter {
	Context context;
	LayoutInflater inflater;
	/**
	 * The constructor stores the list it is passed here, so the adapter and its caller work on the
	 * same list.
	 */
	ArrayList<Bitmap> imageUri = new ArrayList<Bitmap>();

	public CompaintImageAdaptor(ArrayList<Bitmap> ComplaintOperation,
			Context context) {
		this.imageUri = ComplaintOperation;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return imageUri.size();
	}

	public Bitmap getItem(int position) {
		return imageUri.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public void remove(int index) {
		imageUri.remove(index);
		notifyDataSetChanged();
	}

	/**
	 * A recycled row brings its holder in the tag, so the view lookups run only once for each
	 * inflated row.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater
					.inflate(R.layout.listview_complaintimage, null);
			holder.imageName = (ImageView) convertView
					.findViewById(R.id.imageView);
			holder.ImageSize = (TextView) convertView
					.findViewById(R.id.imageSize);
			holder.removeImage = (TextView) convertView
					.findViewById(R.id.removeList);

			convertView.setTag(holder);

		} else {

			holder = (ViewHolder) convertView.getTag();

		}

		holder.imageName.setImageBitmap(imageUri.get(position));
		// Height comes first: a bitmap 640 wide and 480 high shows "480 x 640".
		holder.ImageSize.setText(imageUri.get(position).getHeight() + " x "
				+ imageUri.get(position).getWidth());

		// A new listener is set on every bind, so a recycled row removes the position it shows now
		// and not the one it was first built for.
		holder.removeImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				remove(position);

			}

		});

		return convertView;

	}

	/**
	 * Reads the MediaStore data column for the URI. It returns null for a null URI or an empty
	 * result, and uses the URI's own path when the query gives no cursor.
	 */
	public String getPath(Uri uri) {

		String selectedImagePath = null;
		if (uri != null) {
			// MEDIA GALLERY
			String[] projection = { MediaStore.Images.Media.DATA };
			Cursor cursor = context.getContentResolver().query(uri, projection,
					null, null, null);
			if (cursor != null) {
				int column_index = cursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				if (cursor.moveToFirst()) {
					selectedImagePath = cursor.getString(column_index);
				}
				cursor.close();
			} else {
				selectedImagePath = uri.getPath();
			}
		}
		return selectedImagePath;
	}

	public class ViewHolder {
		ImageView imageName;
		TextView ImageSize;
		TextView removeImage;
	}

}
