/*
 * Draws a pavilion map with a pin for each exhibit row, highlights the current item, and turns
 * taps on pins into a switch to another item. onResume creates one canvas bitmap and asks the
 * presenter for rows by source. The presenter's update callbacks store the rows and request the
 * map, and updateLoadMap or updateLocal then redraws map, optional overlay, pins and the mylocal
 * position onto that canvas. While drawing, each pin's touch rect is stored on its Row, and taps
 * are mapped back into canvas pixels and tested against those rects. In pavilion 13 some pins
 * instead open an asset image layer with its own hit areas, and the map, overlay, pin and canvas
 * bitmaps are recycled in onStop and before switching items.
 */
package com.drademex.app.presentation.itemlocal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drademex.app.R;
import com.drademex.app.data.cache.pojo.MyLocal;
import com.drademex.app.data.cache.pojo.exhibit.Row;
import com.drademex.app.data.source.Source;
import com.drademex.app.presentation.home.HomeActivity;
import com.drademex.app.presentation.itemlocal.view.MyImageViewTouch;
import com.drademex.app.presentation.util.AndroidKit;
import com.drademex.app.presentation.util.BitmapUtils;
import com.drademex.app.presentation.util.FontUtils;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class ItemLocalFragment extends Fragment implements ItemLocalContract.View {

    /**
     * Must be set through setPresenter before onResume, because initData and updateRows call it
     * straight away.
     */
    private ItemLocalContract.Presenter mPresenter;
    View root;
    /**
     * The list object is never replaced, only cleared and refilled by updateRows; while it is
     * empty, taps hit nothing and doUpdateMap draws nothing.
     */
    List<Row> rows = new ArrayList<>();

    /**
     * Shows bg; its getBitmapRect gives the zoomed and panned on-screen bounds that onMapTap uses
     * to undo the view transform.
     */
    @BindView(R.id.item)          public MyImageViewTouch        itemImage;
    @BindView(R.id.name)          public TextView                name;

    // touch
    View                   touchView;
    /**
     * Last up event on the qianbi image, in the PNG's own pixels.
     */
    float                  touchX, touchY;
    float qbScaleX, qbScaleY;

    /**
     * Each bitmap stays null until created and goes back to null when recycled, so the null checks
     * in initBg, initMap and initPoints decide whether to decode again.
     */
    Bitmap bg = null,map = null, guideMap = null,red = null,green = null,local = null;
    /**
     * Map pixels per canvas pixel, set in initPoints; a map 2160 wide gives scaleX 2.0, and row
     * and position coordinates are multiplied by it.
     */
    float scaleX,scaleY;

    /**
     * Row with this id is drawn with the green pin, all others red.
     */
    int id;
    int pavilion;
    /**
     * Picks the loader in initData and the drawing rules: overlay only for 1 and 2, no pins or
     * taps for 3. The update callbacks overwrite it with the kind of list they loaded.
     */
    int source;
    boolean localError;
    float actionX,actionY;
    /**
     * Fixed canvas size; initBg allocates it, and initPoints and onMapTap scale against it.
     */
    private static final int DESTWIDTH = 1080;
    private static final int DESTHEIGHT= 1920;

    /**
     * Packs the three values into arguments so onCreate reads them back, including when the system
     * recreates the fragment.
     */
    public static ItemLocalFragment newInstance(int pavilion, int source, int id) {
        Bundle args = new Bundle();
        args.putInt("id",id);
        args.putInt("pavilion",pavilion);
        args.putInt("source",source);
        ItemLocalFragment fragment = new ItemLocalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null for a fragment not built by newInstance, so these reads would
        // then throw.
        this.id = getArguments().getInt("id");
        this.pavilion = getArguments().getInt("pavilion");
        this.source = getArguments().getInt("source");
        // Only shows a toast about the connected network; it does not start any loading.
        doMyLocation();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.frg_item_local,container,false);
        // Views must be bound before initView, which uses name, itemImage and qianbiLayer.
        ButterKnife.bind(this,root);
        initView();
        return root;
    }
    @Override
    public void onResume() {
        super.onResume();
        try {
            // bg is null again after onStop, so each resume allocates it afresh before data
            // loading triggers a redraw.
            initBg();
            initData();
        }catch(OutOfMemoryError ex){
            // On OutOfMemoryError, memory collection is requested and the activity is closed
            // instead of showing a half-built map.
            System.gc();
            Thread.yield();
            getActivity().finish();
        }
    }

    private void initView() {
        FontUtils.setText(getContext(),name,pavilion);
        onClickMap();
        localError = false;
    }

    /**
     * ARGB_4444 uses 2 bytes per pixel, so the canvas takes 1080 × 1920 × 2 = 4,147,200 bytes. It
     * is created and attached only once until recycleBg clears it.
     */
    private void initBg() throws OutOfMemoryError {
        if(bg == null) {
            bg = Bitmap.createBitmap(DESTWIDTH, DESTHEIGHT, Bitmap.Config.ARGB_4444);
            itemImage.setImageBitmap(bg);
            itemImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        }
    }

    int qbWidth,qbHeight;
    @BindView(R.id.qianbi) ImageView qianbi;
    @BindView(R.id.qianbi_layer)
    LinearLayout qianbiLayer;
    /**
     * Loads assets/qianbi/<key>.png into the layer and installs a new listener that captures this
     * key, so each call replaces the previous pin's hit areas. On IOException the error is only
     * logged and the layer stays visible.
     */
    private void onQianbiTouchEvent(String key) {
        try {
            InputStream in = getResources().getAssets().open("qianbi/"+key+".png");
            Bitmap qb = BitmapFactory.decodeStream(in);
            in.close();
            qbWidth  = qb.getWidth();
            qbHeight = qb.getHeight();
            qianbi.setImageBitmap(qb);
            qianbi.setOnTouchListener((v, event) -> {
                // The down branch does nothing, but returning true for ACTION_DOWN is what makes
                // Android deliver the later ACTION_UP to this listener.
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                } else if(event.getAction() == MotionEvent.ACTION_UP){
                    // Maps the view touch into the PNG's own pixels, the space the area rects use.
                    // For example, a view 500 wide showing a 1000 wide PNG gives qbScaleX 0.5, so
                    // event x 250 becomes touchX 500.
                    qbScaleX = (float) qianbi.getWidth() / qbWidth;
                    qbScaleY = (float) qianbi.getHeight() / qbHeight;
                    touchY = event.getY() / qbScaleY;
                    touchX = event.getX() / qbScaleX;
                    HashMap<Integer,RectF> areas = qianbiItemAreaMap.get(key);
                    // A key without areas consumes the tap and does nothing.
                    if(areas == null) return true;
                    for (Map.Entry<Integer,RectF> entry: areas.entrySet()){
                        RectF rect = entry.getValue();
                        // The edges are exclusive, so a tap exactly on a border misses; where
                        // rects overlap, the first entry in HashMap iteration order wins.
                        if(touchX > rect.left && touchY > rect.top && touchX < rect.right && touchY < rect.bottom){
                            int itemId = entry.getKey();
                            // The current bitmaps are freed before the activity switches to the
                            // new item.
                            recycles();
                            ((ItemLocalActivity)getActivity()).onNewItemInstance(true,pavilion,source,itemId);
                            return true;
                        }
                    }
                }
                return true;
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when a click was acted on; with click false, a hit still does nothing and
     * the result is false.
     */
    private boolean onMapTap(float x,float y,boolean click) {
        Log.i("MyLogger Touch X and Y ",  x + "  " + y);
        itemImage.getScale();
        RectF bitmapRect = itemImage.getBitmapRect();
        float shownWidth = bitmapRect.right  - bitmapRect.left;
        float shownHeight = bitmapRect.bottom - bitmapRect.top;
        // Offsets are measured from the bitmap's top-left edge as shown after zoom and pan, not
        // from the view's corner.
        float mapX = x - bitmapRect.left;
        float mapY = y - bitmapRect.top;
        // displayed size per pixel of the 1080x1920 map image
        float pixelScaleX = shownWidth / DESTWIDTH;
        float pixelScaleY = shownHeight / DESTHEIGHT;

        // Converts a view touch into pixels of the 1080x1920 canvas, where the markers and their
        // touch rects lie. For example, if the bitmap is shown 540 wide, pixelScaleX is 0.5, and a tap
        // 270 px right of its left edge gives mapX 540.
        mapX = mapX / pixelScaleX;
        mapY = mapY / pixelScaleY;
        Log.i("MyLogger Real X and Y ",  mapX + "  " + mapY);
        if(this.source != 3) {
            for(int i=0; i < rows.size(); i++){
                Row row = rows.get(i);
                // Rows are tested in list order, and the first whose isTouch matches decides the
                // outcome.
                if (row.isTouch(mapX, mapY)) {
                    // The key is built from the row's own coordinates in the same "x#y" form used
                    // for the keys in getQianbiSet.
                    String key = row.getX() + "#" + row.getY();
                    // Only in pavilion 13, and only for keys in that set, does a tap open the
                    // image layer instead of switching to the row's item.
                    if(click && 13 == pavilion && getQianbiSet().contains(key)){
                        qianbiLayer.setVisibility(View.VISIBLE);
                        onQianbiTouchEvent(key);
                        return true;
                    } else if(click){
                        recycles();
                        ((ItemLocalActivity)getActivity()).onNewItemInstance(true,pavilion,source,row.getId());
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void onClickMap() {
        // Each up event starts a thread that waits 100 ms and then posts onMapTap to the UI
        // thread. If the sleep is interrupted, the error is logged and the tap still runs.
        itemImage.setOnUpListener((x,y) -> new Thread(() ->{
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            FragmentActivity activity = getActivity();
            // The activity is checked twice, because the fragment can detach during the sleep and
            // again before the posted runnable runs.
            if(activity == null) return;
            activity.runOnUiThread(() -> {
             if(getActivity() != null){
                 onMapTap(x,y,true);
             }
            });
        }).start());
        // Tapping the layer hides it; touches on the image inside are consumed by its own
        // listener.
        qianbiLayer.setOnClickListener(v -> {
            qianbiLayer.setVisibility(View.GONE);
        });
    }

    private void initData() {
        // Sources 0 and 3 load the same item list, and source 4 reads its rows from the repository
        // at once. Any other value loads nothing, so no map is drawn.
        switch (this.source){
            case 0:
                doItemList();
                break;
            case 1:
                doCommLine();
                break;
            case 2:
                doHot();
                break;
            case 3:
                doItemList();
                break;
            case 4:
                this.source = 4;
                updateRows(Source.exhibitsRepository.getHuiguExhibits(pavilion).getRows());
                break;
        }
    }

    public void doBack(){
        ((ItemLocalActivity)getActivity()).onNewItemInstance(false,0,0,0);
    }

    public void doBackHome(){
        HomeActivity.getInstance(getActivity());
    }

    /**
     * Searches the repository's route list for the row with this item's id and loads that row's
     * pavilion image and map under this.pavilion. With no match, nothing happens.
     */
    public void doMyWay(){
        List<Row> rows = Source.exhibitsRepository.getMyWay();
        for (int i = 0; i < rows.size(); i++) {
            Row row = rows.get(i);
            if(row.getId() == this.id){
                mPresenter.doLoadMap(this.pavilion,row.getPavilion().getImg(),row.getPavilion().getMap());
                return;
            }
        }
    }

    ImageButton backBtn,backHome,commlineBtn,itemListBtn,locationBtn,myWayBtn;
    public void doHot(){
        mPresenter.doGetHotLine(this.pavilion);
    }

    public void doItemList(){
        mPresenter.doFindExhibitsByPage(this.pavilion);
    }

    public void doCommLine(){
        mPresenter.doGetRecommendLine(this.pavilion);
    }

    public void doMyLocation(){
        // Only acts on Wi-Fi. The quotes are stripped because Android reports the SSID wrapped in
        // double quotes, and one of two toasts is shown depending on whether it matches.
        if(AndroidKit.isWifi()) {
            String ssid = AndroidKit.getConnectWifiSsid();
            if(!"SHBWG".equals(ssid.replaceAll("\"",""))) {
                AndroidKit.toast("\u8bf7\u8fde\u63a5SHBWG WIFI SSID");
            }else {
                AndroidKit.longToast("\u60a8\u5df2\u5f00\u542f\u5c55\u5385\u5b9a\u4f4d\u529f\u80fd\uff0c\u4e3a\u6709\u66f4\u597d\u7684\u5b9a\u4f4d\u4f53\u9a8c\uff0c\u5efa\u8bae\u5f00\u542f\u84dd\u7259\uff0c\u8c22\u8c22\uff01");
            }
        }
    }

    @Override
    public void setPresenter(ItemLocalContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void updateFindExhibitsByPage(int pavilion){
        // Each update callback records which kind of list it loaded, which later decides overlay
        // and pin drawing.
        this.source = 0;
        updateRows(Source.exhibitsRepository.getExhibits(pavilion).getRows());
    }
    @Override
    public void updatedoGetHotLine(int pavilion){
        this.source = 2;
        updateRows(Source.exhibitsRepository.getHotExhibits(pavilion));
    }
    @Override
    public void updatedoGetRecommendLine(int pavilion){
        this.source = 1;
        updateRows(Source.exhibitsRepository.getRecommandExhibits(pavilion));
    }

    MyLocal mylocal;
    private void updateRows(List<Row> rows) {
        // The contents are copied into this fragment's own list, which onMapTap and updatePoint
        // read.
        this.rows.clear();
        this.rows.addAll(rows);
        // Needs a non-empty list, because get(0) throws on an empty one. The map image comes from
        // the first row's pavilion.
        mPresenter.doLoadMap(this.pavilion,this.rows.get(0).getPavilion().getImg()
                ,this.rows.get(0).getPavilion().getMap());
    }

    @Override
    public void updateLoadMap(int pavilion){
        // The pavilion argument is ignored; the redraw uses this.pavilion.
        updateMap();
    }
    @Override
    public void updateLocal(MyLocal mylocal) {
        this.mylocal = mylocal;
        // A null is still stored, so later redraws skip the position marker, while the current
        // frame keeps whatever was drawn before.
        if(this.mylocal == null) return;
        updateMap();
    }

    @Override
    public int getPavilion() {
        return this.pavilion;
    }
    @Override
    public int getSource() {
        return this.source;
    }
    @Override
    public int getItemId() {
        return this.id;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Pins are anchored bottom-center on the point. With scaleX and scaleY 1, a red pin 40×40 and
     * a row at (300, 500), it is drawn at (280, 460) and its rect is 280–320 by 460–500. Rows with
     * x or y not above 0 are skipped and keep their old rect.
     */
    private void updatePoint(Canvas canvas, Paint paint) {
        for (int i = 0; i < rows.size(); i++) {
            Row row = rows.get(i);
            if (0 < row.getX() && 0 < row.getY()) {
                int x = (int) (row.getX() * scaleX);
                int y = (int) (row.getY() * scaleY);
                if(row.getId() == this.id){
                    int paintX = x - green.getWidth()/2;
                    int paintY = y - green.getHeight();
                    canvas.drawBitmap(green, paintX, paintY, paint);
                    row.rectF.left   = x - green.getWidth()/2;
                    row.rectF.right  = x - green.getWidth()/2 + green.getWidth();
                    row.rectF.top    = y - green.getHeight();
                    row.rectF.bottom = y ;
                }else{
                    int paintX = x - red.getWidth()/2;
                    int paintY = y - red.getHeight();
                    canvas.drawBitmap(red, paintX, paintY, paint);
                    row.rectF.left   = x - red.getWidth()/2;
                    row.rectF.right  = x - red.getWidth()/2 + red.getWidth();
                    row.rectF.top    = y - red.getHeight();
                    row.rectF.bottom = y ;
                }
            }
        }
    }
    private void updateMapBg(Canvas canvas, Paint paint) {
        // The map is drawn unscaled at the origin, and the overlay is added only for sources 1 and
        // 2 and only if it was decoded.
        canvas.drawBitmap(map, 0, 0, paint);
        if(this.source == 2 || this.source == 1) {
            if (this.guideMap != null){
                canvas.drawBitmap(guideMap, 0, 0, paint);
            }
        }
    }
    /**
     * The position strings are parsed as floats and scaled like rows, but the marker is centered
     * on the point rather than anchored at its bottom.
     */
    private void updateLocal(Canvas canvas, Paint paint) {
        if(needDrawLocal()){
            int x = (int) (Float.parseFloat(mylocal.getPosX()) * scaleX);
            int y = (int) (Float.parseFloat(mylocal.getPosY()) * scaleY);
            int paintX = x - local.getWidth() / 2;
            int paintY = y - local.getHeight()/ 2;
            canvas.drawBitmap(local, paintX, paintY, paint);
        }
    }
    /**
     * OutOfMemoryError and NullPointerException are only logged, leaving the last drawn frame on
     * screen.
     */
    private void updateMap(){
        try {
            doUpdateMap();
        }catch (OutOfMemoryError error){
            error.printStackTrace();
            System.gc();
        }catch (NullPointerException exception){
            exception.printStackTrace();
        }
    }
    private void doUpdateMap() {
        System.gc();
        // Nothing is drawn unless initMap has a decoded map.
        if (initMap()) {
            initPoints();
            if (rows.size() > 0) {
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                // Drawing goes straight into bg in the order map, overlay, pins, position, so
                // later layers sit on top. invalidate is needed because the bitmap changed in
                // place.
                Canvas canvas = new Canvas(bg);
                updateMapBg(canvas,paint);
                // Source 3 draws no markers, and onMapTap ignores taps for it too.
                if(source != 3){
                    updatePoint(canvas,paint);
                }
                updateLocal(canvas,paint);
                itemImage.invalidate();
            }
        }
    }


    /**
     * Decodes only while map is null. The guide map is decoded in the same try, so if it fails,
     * map can still be set and loaded true with guideMap null. updateMapBg allows for that.
     */
    private boolean initMap(){
        boolean loaded = null!=map;
        if(!loaded) {
            try {
                byte[] mapBytes = Source.exhibitsRepository.getMap(pavilion);
                map = BitmapFactory.decodeByteArray(mapBytes, 0, mapBytes.length);
                mapBytes = Source.exhibitsRepository.getGuideMap(pavilion);
                this.guideMap = BitmapFactory.decodeByteArray(mapBytes, 0, mapBytes.length);
            } catch (Exception e) {
                e.printStackTrace();
            }
            loaded = null!=map;
        }
        return loaded;
    }



    /**
     * The scale is recomputed on every redraw, but the pin bitmaps are sized only when first
     * decoded. Red is 40 and green and local are 60 canvas units scaled, so scaleX 1.5 makes red
     * 60 px wide.
     */
    private void initPoints(){
        scaleX = (float) map.getWidth()   / DESTWIDTH;
        scaleY = (float) map.getHeight()  / DESTHEIGHT;
        if(red == null) {
            red = BitmapFactory.decodeResource(getResources(), R.drawable.redp);
            red = BitmapUtils.resizeBitmap(red, (int) (scaleX * 40), (int) (scaleY * 40));
        }
        if(green == null) {
            green = BitmapFactory.decodeResource(getResources(), R.drawable.greenp);
            green = BitmapUtils.resizeBitmap(green, (int) (scaleX * 60), (int) (scaleY * 60));
        }
        if(local == null) {
            local = BitmapFactory.decodeResource(getResources(), R.drawable.redpoint);
            local = BitmapUtils.resizeBitmap(local, (int) (scaleX * 60), (int) (scaleY * 60));
        }
    }

    /**
     * The position is drawn only for six fixed pavilion and floor pairs, with the floor compared
     * as a string; every other pavilion never shows it.
     */
    private boolean needDrawLocal(){
        if(mylocal == null) return false;
        if(mylocal.isZero()) return  false;
        if(this.pavilion == 3  && this.mylocal.getFloor().equals("1")) return true;
        if(this.pavilion == 6  && this.mylocal.getFloor().equals("12")) return true;
        if(this.pavilion == 1  && this.mylocal.getFloor().equals("11")) return true;
        if(this.pavilion == 8  && this.mylocal.getFloor().equals("16")) return true;
        if(this.pavilion == 9  && this.mylocal.getFloor().equals("15")) return true;
        if(this.pavilion == 10 && this.mylocal.getFloor().equals("14")) return true;
        return false;
    }


    HashSet<String> qianbiSet = new HashSet<>();
    HashMap<String,HashMap<Integer,RectF>> qianbiItemAreaMap = new HashMap<>();
    /**
     * Fills both the key set and qianbiItemAreaMap on the first call only, because once filled the
     * set is never empty again. The rect values are in pixels of each key's PNG.
     */
    public HashSet<String> getQianbiSet(){
        if(qianbiSet.size() == 0){
            qianbiSet.add("442#1080");
            HashMap<Integer,RectF> map1 = new HashMap<>();
            map1.put(339,new RectF(690,95,760,165));
            map1.put(400,new RectF(304,252,322,374));
            qianbiItemAreaMap.put("442#1080",map1);

            qianbiSet.add("488#1459");
            HashMap<Integer,RectF> map2 = new HashMap<>();
            map2.put(393,new RectF(120,163,190,233));
            map2.put(392,new RectF(49,163,119,233));
            qianbiItemAreaMap.put("488#1459",map2);

            qianbiSet.add("553#1174");
            HashMap<Integer,RectF> map3 = new HashMap<>();
            map3.put(398,new RectF(620,80,750,210));
            map3.put(397,new RectF(50,135,120,205));
            qianbiItemAreaMap.put("553#1174",map3);

            qianbiSet.add("582#1751");
            HashMap<Integer,RectF> map4 = new HashMap<>();
            map4.put(388,new RectF(125,260,325,360));
            map4.put(387,new RectF(300,30,400,230));
            qianbiItemAreaMap.put("582#1751",map4);

            qianbiSet.add("602#1081");
            HashMap<Integer,RectF> map5 = new HashMap<>();
            map5.put(401,new RectF(500,200,570,270));
            map5.put(402,new RectF(690,50,760,120));
            qianbiItemAreaMap.put("602#1081",map5);

            qianbiSet.add("654#1831");
            HashMap<Integer,RectF> map7 = new HashMap<>();
            map7.put(374,new RectF(380,330,450,400));
            map7.put(375,new RectF(360,120,430,190));
            map7.put(376,new RectF(610,150,680,220));
            qianbiItemAreaMap.put("654#1831",map7);

            qianbiSet.add("737#959");
            HashMap<Integer,RectF> map8 = new HashMap<>();
            map8.put(406,new RectF(120,300,220,380));
            map8.put(404,new RectF(595,35,695,115));
            map8.put(405,new RectF(860,35,920,165));
            qianbiItemAreaMap.put("737#959",map8);

            qianbiSet.add("778#1495");
            HashMap<Integer,RectF> map9 = new HashMap<>();
            map9.put(370,new RectF(90,80,220,210));
            map9.put(371,new RectF(500,100,665,105));
            qianbiItemAreaMap.put("778#1495",map9);

            qianbiSet.add("793#1832");
            HashMap<Integer,RectF> map10 = new HashMap<>();
            map10.put(372,new RectF(282,41,352,111));
            map10.put(373,new RectF(840,200,910,270));
            qianbiItemAreaMap.put("793#1832",map10);

            qianbiSet.add("799#1695");
            HashMap<Integer,RectF> map11 = new HashMap<>();
            map11.put(382,new RectF(328,43,398,113));
            map11.put(383,new RectF(670,200,740,270));
            qianbiItemAreaMap.put("799#1695",map11);

            qianbiSet.add("801#1594");
            HashMap<Integer,RectF> map12 = new HashMap<>();
            map12.put(377,new RectF(85,108,155,178));
            map12.put(378,new RectF(360,95,430,165));
            map12.put(381,new RectF(624,33,694,103));
            qianbiItemAreaMap.put("801#1594",map12);

        }
        return qianbiSet;
    }

    private void showToast() {
        if(!localError){
            localError = true;
            if(mylocal != null){
                String message;
                if(this.mylocal.getFloor().equals("4")) {
                    message = "当前馆的地图不对，请切换到明清家具馆的地图";
                }else if(this.mylocal.getFloor().equals("1") && this.mylocal.getArea().equals("2")) {
                    message = "当前馆的地图不对，请切换到古代雕塑馆的地图";
                }else if(this.mylocal.getFloor().equals("1") && this.mylocal.getArea().equals("1")) {
                    message = "当前馆的地图不对，请切换到古代青铜馆的地图";
                }else {
                    message = "";
                }
                AndroidKit.longToast(message);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Frees all map and canvas bitmaps. The next onResume allocates bg again and reloads data,
        // whose callbacks redraw from freshly decoded bitmaps.
        recycles();
        recycleBg();
    }

    @Override
    public String getKey() {
        return null;
    }

    private void recycleBg(){
        // The view lets go of bg before it is recycled, so it never draws a recycled bitmap.
        itemImage.setImageBitmap(null);
        if(bg != null) {
            bg.recycle();
            bg = null;
        }
    }

    /**
     * bg is left alone here so the view keeps its canvas when switching items; setting each field
     * to null makes the init methods decode again.
     */
    private void recycles(){
        if(map != null){
            map.recycle();
            map = null;
        }
        if(guideMap != null){
            guideMap.recycle();
            guideMap = null;
        }
        if(red != null){
            red.recycle();
            red = null;
        }
        if(green != null){
            green.recycle();
            green = null;
        }
        if(local != null){
            local.recycle();
            local = null;
        }
    }
}
