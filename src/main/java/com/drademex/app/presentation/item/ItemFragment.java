/*
 * Shows one exhibit's page inside a parent fragment. It reads the exhibit row from the shared
 * exhibits repository by pavilion, source and id, fills the title image, description and feature
 * buttons, and pages through the exhibit's images with previous and next buttons. The image list
 * and the liked state load in onResume. If they are not held yet, a use case runs and its callback
 * either re-reads the repository for images or repaints the like button. Most button clicks open
 * another activity with the same three keys. The presenter comes from the parent fragment, so this
 * fragment must sit inside an ItemParentFragment.
 */
package com.drademex.app.presentation.item;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drademex.app.R;
import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.IsLiked;
import com.drademex.app.data.cache.pojo.Liked;
import com.drademex.app.data.cache.pojo.exhibit.ExhibitImg;
import com.drademex.app.data.cache.pojo.exhibit.Row;
import com.drademex.app.data.source.Source;
import com.drademex.app.domain.executor.UseCase;
import com.drademex.app.domain.executor.UseCaseHandler;
import com.drademex.app.domain.interactor.AddUserLikedTask;
import com.drademex.app.domain.interactor.GetExhibitsImgTask;
import com.drademex.app.domain.interactor.IsLikedTask;
import com.drademex.app.presentation.comm.BaseActivity;
import com.drademex.app.presentation.comm.dialog.ShareDialog;
import com.drademex.app.presentation.comm.widget.Toolbar;
import com.drademex.app.presentation.image.ImageActivity;
import com.drademex.app.presentation.itemcomment.ItemCommentActivity;
import com.drademex.app.presentation.itemdetail.ItemDetailActivity;
import com.drademex.app.presentation.itemfull.ItemFullActivity;
import com.drademex.app.presentation.itemlocal.ItemLocalActivity;
import com.drademex.app.presentation.itempoint.ItemPointActivity;
import com.drademex.app.presentation.itemspeak.ItemSpeakActivity;
import com.drademex.app.presentation.util.AndroidKit;
import com.drademex.app.presentation.util.BitmapUtils;
import com.drademex.app.presentation.util.FontUtils;
import com.drademex.app.presentation.util.TitleUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ItemFragment extends Fragment implements ItemContract.View
{
	@Override
	public String getKey()
	{
		return null;
	}

	/**
	 * Puts the three keys into the argument bundle, which onCreate reads back. A fragment built
	 * without this factory has no arguments, so getArguments() returns null and onCreate throws.
	 */
	public static ItemFragment newInstance(int pavilion,int source,int id)
	{
		Bundle args = new Bundle();
		args.putInt("id", id);
		args.putInt("pavilion",pavilion);
		args.putInt("source",source);
		ItemFragment fragment = new ItemFragment();
		fragment.setArguments(args);
		return fragment;
	}

	Toolbar toolbar;

	ImageView name;

	TextView desc;

	ImageButton detailBtn;

	ImageButton pointBtn;

	ImageButton speakBtn;

	ImageButton locationBtn;

	ImageButton zanBtn;

	ImageButton arBtn;

	ImageButton shareBtn;

	ImageButton commentBtn;

	ImageButton wcBtn;

	ImageView itemImage;

	LinearLayout controlLayer;

	LinearLayout shareLayout;

	ImageButton prevImage;

	ImageButton nextImage;

	LinearLayout innerNpControl;

	ImageButton zoomTip;

	ImageButton cameraBtn;

	/**
	 * Exhibit row looked up in onCreateView. When it is null the page stays unfilled and onResume
	 * starts no loading.
	 */
	Row row;
	/**
	 * Whether the item image is currently scaled up. zoomItemImage flips it and onResume replays
	 * it.
	 */
	boolean zoom;
	int id;
	int pavilion;
	int source;

	/**
	 * Images for this exhibit, null until loaded. exhibitImgsIndex picks the one shown; the
	 * prev/next methods and onResume keep it within 0..size-1.
	 */
	List<ExhibitImg> exhibitImgs;
	int exhibitImgsIndex = 0;

	IsLiked isLiked;

	/**
	 * Static, so it is shared by every instance; each onCreate sets it to true.
	 */
	public static boolean gotoMap = false;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		gotoMap = true;
		this.id = getArguments().getInt("id");
		this.pavilion = getArguments().getInt("pavilion");
		this.source = getArguments().getInt("source");
	}

	View root;
	ItemContract.Presenter mPresenter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			 Bundle savedInstanceState)
	{
		// The cast throws unless the parent fragment is an ItemParentFragment. The result replaces
		// whatever setPresenter stored before.
		mPresenter = ((ItemParentFragment) getParentFragment()).getPresenter();
		root = inflater.inflate(R.layout.frg_item, container, false);
		// Binding must follow the inflate because it fills every view field and click handler from
		// root. All view access below depends on it.
		ButterKnife.bind(this, root);
		toolbar.right.setVisibility(View.INVISIBLE);
		TitleUtils.resetBackAndTitle(toolbar, "展品详情", v -> {
			mPresenter.popParams(true);
		}, null);
		TitleUtils.setTitleType(getContext(),toolbar);

		row = Source.exhibitsRepository.getRow(pavilion, source, id);
		if(row != null)
		{
			// Prefers the nested pavilion's id and falls back to pavilion_id. The result
			// overwrites the argument value and feeds both the 8/9 check and the activities opened
			// later.
			pavilion = row.getPavilion() == null ? row.getPavilion_id() : row
					.getPavilion().getId();
			String urlstr = Config.URLEncoder(row.getWordImgDetail());
			Picasso.with(getContext()).load(urlstr).into(name);

			desc.setText("年代: " + row.getDates() + "\n" + row.getSize() + "\n"
					+ row.getWeight());
			desc.setTypeface(FontUtils.fsFontFace);

			// Only the exact value "YES" shows the button; any other value, such as "yes", hides
			// it.
			boolean isArOn = row.getHasAR().equals("YES");
			arBtn.setVisibility(isArOn ? View.VISIBLE : View.INVISIBLE);

			boolean isWcOn = row.getHasWC().equals("YES");
			wcBtn.setVisibility(isWcOn ? View.VISIBLE : View.INVISIBLE);

			innerNpControl.setVisibility(View.VISIBLE);
			zoomTip.setVisibility(View.VISIBLE);
			// Clears any earlier picture so nothing stale shows before updateExhibitsImg loads the
			// current one.
			itemImage.setImageBitmap(null);

			if (9 == pavilion || 8 == pavilion)
			{ // pavilions 8 and 9 open the full image instead of zooming
				zoomTip.setVisibility(View.INVISIBLE);
				// Opens the full-size version of the image now shown. The null and bounds checks
				// make a tap before the images load do nothing.
				itemImage.setOnClickListener(v -> {
					if(exhibitImgs!= null)
					{
						if(exhibitImgsIndex < exhibitImgs.size())
						{
							String img = exhibitImgs.get(exhibitImgsIndex).getFullImg();
							ItemFullActivity.getInstance(getActivity(), img, row.getIsCenter());
						}
					}
				});
			}
			else
			{
				// Every other pavilion toggles zoom from either the image or the tip.
				itemImage.setOnClickListener(v -> {
					zoomItemImage();
				});
				zoomTip.setOnClickListener(v -> {
					zoomItemImage();
				});
			}
		}
		return root;
	}

	/**
	 * Starts the animation toward the opposite state and then flips the flag: from unzoomed it
	 * requests getScaleAnimation(true). It also records the zoom for this exhibit in the
	 * repository, and onResume reads that record to keep the tip hidden.
	 */
	private void zoomItemImage()
	{
		itemImage.startAnimation(BitmapUtils.getScaleAnimation(!zoom));
		zoom = !zoom;
		Source.exhibitsRepository.setZoom(id);
		zoomTip.setVisibility(View.INVISIBLE);
	}

	@Override
	public void setPresenter(ItemContract.Presenter presenter)
	{
		mPresenter = presenter;
	}

	@Override
	public void updateParams(int pavilion, int source, int id) {}

	public void doDetail()
	{
		ItemDetailActivity.getInstance(getActivity(), pavilion,source, id);
	}

	public void doPoint()
	{
		ItemPointActivity.getInstance(getActivity(), pavilion, source,id);
	}

	public void doLocation()
	{
		ItemLocalActivity.getInstance(getActivity(), pavilion, source, id,false);
	}

	/**
	 * Uses row, so it relies on onCreateView having found the row.
	 */
	public void doWc()
	{
		ImageActivity.getInstance(getActivity(), row.getWcImg());
	}

	public void doSpeak()
	{
		ItemSpeakActivity.getInstance(getActivity(), pavilion,source,id);
	}

	public void doAr()
	{
		BaseActivity baseActivity = (BaseActivity) getActivity();
		baseActivity.go2Ar();
	}

	public void doCamera()
	{
		ItemActivity itemActivity = (ItemActivity) getActivity();
		itemActivity.go2Camera();
	}

	/**
	 * Grabs the page's drawing cache as a bitmap, then turns the cache off again. Turning it off
	 * discards the cache, so the bitmap is taken first.
	 */
	public void doShare()
	{
		root.setDrawingCacheEnabled(true);
		root.buildDrawingCache();
		Bitmap bitmap = Bitmap.createBitmap(root.getDrawingCache());
		root.setDrawingCacheEnabled(false);

		if (bitmap != null)
		{
			ShareDialog dialog = new ShareDialog();
			dialog.setImage(bitmap);
			dialog.show(getChildFragmentManager(), "sharedialog");
		}
	}

	public void doComment()
	{
		ItemCommentActivity.getInstance(getActivity(), pavilion,source, id);
	}

	public void doZan()
	{
		doAddUserLiked();
	}

	/**
	 * If images are already held, clamps the index back to 0 when it is out of range (3 images,
	 * index 3 → 0), redraws, and restores the tip and zoom. Otherwise it starts the image load.
	 * The liked state follows the same held-or-fetch pattern.
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		if (row != null)
		{
			if(exhibitImgs != null && exhibitImgs.size() > 0)
			{
				if(exhibitImgsIndex < 0 || exhibitImgsIndex >= exhibitImgs.size())
				{
					exhibitImgsIndex = 0;
				}
				innerNpControl.setVisibility(1 == exhibitImgs.size() ? View.GONE : View.VISIBLE);
				updateExhibitsImg();
				// This local is the repository's record that the exhibit was zoomed once, not the
				// field. this.zoom below is the live scale state, and it replays the zoom-in.
				boolean zoom = Source.exhibitsRepository.isZoom(id);
				zoomTip.setVisibility(zoom ? View.INVISIBLE : View.VISIBLE);
				if(this.zoom)
					itemImage.startAnimation(BitmapUtils.getScaleAnimation(true));
			}
			else
			{
				doGetExhibitsImgTask();
			}

			if(isLiked != null)
			{
				updateIsLiked(isLiked);
			}
			else
			{
				doIsLikedTask();
			}
		}
	}

	@Override
	public void updateAddUserLiked(int exhibitId, Liked liked) {}

	@Override
	public void updateIsLiked(int exhibitId, IsLiked isLiked) {}

	@Override
	public void updateFindExhibitsByPage(int pavilion) {}

	@Override
	public void updateGetRecommendLine(int pavilion) {}

	@Override
	public void updateGetHotLine(int pavilion) {}

	/**
	 * Ignores results meant for other exhibit ids and calls that arrive when no view exists.
	 * Otherwise it reloads the list from the repository and starts again at the first image.
	 */
	@Override
	public void updateExhibitsImg(int id)
	{
		if(this.id == id && root != null)
		{
			exhibitImgs = Source.exhibitsRepository.getExhibitImg(id);
			if(exhibitImgs != null && exhibitImgs.size() > 0)
			{
				innerNpControl.setVisibility(1 == exhibitImgs.size() ? View.GONE : View.VISIBLE);
				exhibitImgsIndex = 0;
				updateExhibitsImg();
			}
		}
	}

	/**
	 * Steps back one image, holding at 0: index 0 stays 0.
	 */
	public void doPrevImage()
	{
		if(exhibitImgs != null && exhibitImgs.size() > 0)
		{
			--exhibitImgsIndex;
			if(exhibitImgsIndex < 0){ exhibitImgsIndex = 0; }
			updateExhibitsImg();
		}
	}

	/**
	 * Steps forward one image and undoes the step past the end: with 3 images, index 2 goes to 3
	 * and back to 2.
	 */
	public void doNextImage()
	{
		if(exhibitImgs != null && exhibitImgs.size() > 0)
		{
			++exhibitImgsIndex;
			if(exhibitImgsIndex >= exhibitImgs.size()){ --exhibitImgsIndex; }
			updateExhibitsImg();
		}

	}

	/**
	 * Needs a non-empty list and a valid index, which every caller checks first. The load is
	 * tagged with this fragment so onStop can cancel it. The prev button hides on the first image
	 * and next on the last, so a single image hides both.
	 */
	private void updateExhibitsImg()
	{
		ExhibitImg exhibitImg = exhibitImgs.get(exhibitImgsIndex);
		String imgUrl = exhibitImg.getImg();
		imgUrl = Config.URLEncoder(imgUrl);
		Picasso.with(getContext()).load(imgUrl).tag(this).into(itemImage);

		prevImage.setVisibility(View.VISIBLE);
		nextImage.setVisibility(View.VISIBLE);

		if(exhibitImgsIndex == 0)
		{
			prevImage.setVisibility(View.INVISIBLE);
		}

		if(exhibitImgsIndex == exhibitImgs.size()-1)
		{
			nextImage.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onStop()
	{
		super.onStop();
		// Cancels loads still pending for this fragment so none lands on the view after it stops.
		Picasso.with(getContext()).cancelTag(this);
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
	}

	/**
	 * One task instance per fragment, reused for every request.
	 */
	private GetExhibitsImgTask getExhibitsImgTask = new GetExhibitsImgTask();

	public void doGetExhibitsImgTask()
	{
		GetExhibitsImgTask.Request request = new GetExhibitsImgTask.Request(id);
		UseCaseHandler.getInstance().execute(getExhibitsImgTask, request,
				new UseCase.UseCaseCallback<GetExhibitsImgTask.Response>()
				{
					@Override
					public void onSuccess(GetExhibitsImgTask.Response response)
					{
						// Ignores the response body and re-reads the repository through
						// updateExhibitsImgs. On error nothing changes, so the next onResume tries
						// again.
						updateExhibitsImgs();
					}

					@Override
					public void onError(String error) {}
				});
	}

	private IsLikedTask isLikedTask = new IsLikedTask();

	public void doIsLikedTask()
	{
		// Sends 0 as the user id when no user is stored.
		long userId = Source.userRepository.emptyUser() ? 0 : Source.userRepository.getUser().getId();

		IsLikedTask.Request request = new IsLikedTask.Request("EXHIBITS", id,userId);
		UseCaseHandler.getInstance().execute(isLikedTask, request,
				new UseCase.UseCaseCallback<IsLikedTask.Response>()
						{
							@Override
							public void onSuccess(IsLikedTask.Response response)
							{
								if(response.getIsLiked() != null)
									updateIsLiked(response.getIsLiked());
							}

							@Override
							public void onError(String error) {}
						});
	}

	private AddUserLikedTask addUserLikedTask = new AddUserLikedTask();

	/**
	 * One call both adds and removes a like. updateAddUserLiked tells which happened from the
	 * returned count.
	 */
	public void doAddUserLiked()
	{
		long userId = Source.userRepository.emptyUser() ? 0 : Source.userRepository.getUser().getId();

		AddUserLikedTask.Request request = new AddUserLikedTask.Request("EXHIBITS", id,userId);
		UseCaseHandler.getInstance().execute(addUserLikedTask, request,
				new UseCase.UseCaseCallback<AddUserLikedTask.Response>()
						{
							@Override
							public void onSuccess(AddUserLikedTask.Response response)
							{
								if(response.getLiked() != null)
									updateAddUserLiked(response.getLiked());
							}

							@Override
							public void onError(String error)
							{
								AndroidKit.toast("点赞失败");
							}
						});
	}

	/**
	 * Compares the returned like count with the row's stored count. A higher count means the like
	 * was added (5 → 6, yellow icon); anything else is shown as removed. The new count is then
	 * stored so the next toggle compares against it. The success toast differs when a user is
	 * logged in.
	 */
	public void updateAddUserLiked(Liked liked)
	{
		if(root != null)
		{
			if(liked.getResultData() > row.getLiked())
			{
				if (Source.userRepository.emptyUser())
				{
					AndroidKit.toast("点赞成功");
				}
				else
				{
					AndroidKit.toast("点赞成功,加入到我的攻略");
				}

				zanBtn.setImageResource(R.drawable.zan_yellow);
			}
			else
			{
				AndroidKit.toast("取消点赞");
				zanBtn.setImageResource(R.drawable.zan_yellow2);
			}
			row.setLiked(liked.getResultData());
		}
	}

	public void updateIsLiked(IsLiked isLiked)
	{
		if(root != null)
		{
			// "no" means not liked and shows zan_yellow2; any other value shows zan_yellow, the
			// same icons updateAddUserLiked uses.
			if (isLiked.getResultData().equals("no"))
			{
				zanBtn.setImageResource(R.drawable.zan_yellow2);

			}
			else
			{
				zanBtn.setImageResource(R.drawable.zan_yellow);
			}
		}
	}

	/**
	 * Same reload as updateExhibitsImg(int) but without the id check; used by the fragment's own
	 * load callback.
	 */
	public void updateExhibitsImgs()
	{
		if(root != null)
		{
			exhibitImgs = Source.exhibitsRepository.getExhibitImg(id);
			if(exhibitImgs != null && exhibitImgs.size() > 0)
			{
				innerNpControl.setVisibility(1 == exhibitImgs.size() ? View.GONE : View.VISIBLE);
				exhibitImgsIndex = 0;
				updateExhibitsImg();
			}

		}
	}
}
