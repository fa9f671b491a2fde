/*
 * Shows one wallpaper row as a looping video with its title, text and a like button. onCreate
 * loads the row by the "id" argument, onCreateView binds the views and starts playback, and
 * onResume asks the like task for the current state, which doZan then flips. Both like calls send
 * the "WALLPAPER" type, the row id and a user id of 0 when no user is stored.
 */
package com.drademex.app.presentation.itemvideo;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.drademex.app.R;
import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.IsLiked;
import com.drademex.app.data.cache.pojo.ZNFY;
import com.drademex.app.data.source.Source;
import com.drademex.app.domain.executor.UseCase;
import com.drademex.app.domain.executor.UseCaseHandler;
import com.drademex.app.domain.interactor.AddUserLikedTask;
import com.drademex.app.domain.interactor.IsLikedTask;
import com.drademex.app.presentation.comm.dialog.ShareDialog;

public class ItemVideoFragment extends Fragment implements ItemVideoContract.View {

	private ItemVideoContract.Presenter mPresenter;
	/**
	 * Looked up once in onCreate; onCreateView and both like calls dereference it, so a row must
	 * exist for the id.
	 */
	ZNFY.Row row;
	int id;
	/**
	 * Starts false on create and is then set from the server reply in isLiked.
	 */
	boolean liked;

	ImageButton close;
	/**
	 * Casts the host to ItemVideoActivity, so this only works inside that activity.
	 */
	public void doClose(){
		((ItemVideoActivity) getActivity()).onSupportNavigateUp();
	}
	TextView name;
	TextView desc;
	ImageButton zanBtn;
	public void doZan(){
		long userId = Source.userRepository.emptyUser() ? 0 : Source.userRepository.getUser().getId();
		UseCaseHandler.getInstance().execute(new AddUserLikedTask(), new AddUserLikedTask.Request("WALLPAPER", row.getId(), userId), new UseCase.UseCaseCallback<AddUserLikedTask.Response>() {
			@Override
			public void onSuccess(AddUserLikedTask.Response response) {
				// The flag flips only when the reply carries a liked value; the icon is redrawn
				// either way, yellow for liked and white otherwise.
				if(response.getLiked() != null)
					liked = !liked;
				zanBtn.setImageResource(liked ? R.drawable.zan_yellow : R.drawable.zan_white);
			}

			// Failures are ignored, so the icon keeps its last state.
			@Override
			public void onError(String msg) {
			}
		});
	}
	ImageButton shareBtn;
	/**
	 * Shows the dialog through the child fragment manager under the tag "sharedialog".
	 */
	public void doShare(){
		ShareDialog dialog = new ShareDialog();
		dialog.show(getChildFragmentManager(), "sharedialog");
	}
	VideoView video;

	/**
	 * Putting id in the arguments lets it survive recreation and be read back in onCreate.
	 */
	public static ItemVideoFragment newInstance(int id) {
		Bundle bundle = new Bundle();
		bundle.putInt("id", id);
		ItemVideoFragment fragment = new ItemVideoFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Requires arguments set by newInstance; without them getArguments returns null.
		id = getArguments().getInt("id");
		
		row = Source.wallpaperRepository.findZNFYRow(id);
		
		liked = false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frg_item_video, container, false);
		ButterKnife.bind(this, view);
		
		// INVISIBLE hides the share button but, unlike GONE, keeps its space in the layout.
		shareBtn.setVisibility(View.INVISIBLE);
		
		name.setText(row.getTitle());
		desc.setText(row.getText());

		// The video address is the server base, a fixed static images path and the row's video
		// file name.
		Uri uri = Uri.parse(Config.SERVER + "/museum/static/images/"+row.getVideo());

		video.setVideoURI(uri);
		// loop playback
		video.setOnCompletionListener(MediaPlayer::start);
		video.start();
		video.requestFocus();
		
		return view;
	}

	@Override
	public void setPresenter(ItemVideoContract.Presenter presenter) {
		mPresenter = presenter;
	}

	@Override
	public String getKey() {
		// The key is the fully qualified class name.
		return this.getClass().getName();
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// Runs on every resume, so the icon is refreshed each time the fragment comes back to the
		// foreground.
		isLiked();
	}
	
	public void isLiked(){
		long userId = Source.userRepository.emptyUser() ? 0 : Source.userRepository.getUser().getId();
		UseCaseHandler.getInstance().execute(new IsLikedTask(), new IsLikedTask.Request("WALLPAPER", row.getId(), userId), new UseCase.UseCaseCallback<IsLikedTask.Response>() {
			@Override
			public void onSuccess(IsLikedTask.Response response) {
				IsLiked isLiked = response.getIsLiked();
				// Any result other than the string "no" counts as liked; a null IsLiked counts as
				// not liked.
				liked = isLiked != null && !isLiked.getResultData().equals("no");
				zanBtn.setImageResource(liked ? R.drawable.zan_yellow : R.drawable.zan_white);
			}

			@Override
			public void onError(String msg) {
			}
		});
	}
}
