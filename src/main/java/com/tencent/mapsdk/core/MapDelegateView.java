/*
 * Android map view that draws raster map tiles through MapEngine and turns touch, key and
 * programmatic camera requests into map moves. The constructor builds the engine, renderer, marker
 * layer and on-map controls and stacks them in a MapContainer, which callers get from
 * getContentView. Touch events pass from onTouchEvent through handleTouchEvent to a scale-gesture
 * helper or the platform GestureDetector, whose callbacks pan, fling, zoom, open info windows or
 * drag markers. Camera changes reach listeners as messages posted to uiHandler. A CameraAnimator
 * and a pending CancelableCallback track the current animation, which stopMapMotion, animateCamera
 * and onDown end before starting new motion.
 */
package com.tencent.mapsdk.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.tencent.mapsdk.raster.model.BitmapDescriptor;
import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.CircleOptions;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.LatLngBounds;
import com.tencent.mapsdk.raster.model.MapHelpers;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.mapsdk.raster.model.PolygonOptions;
import com.tencent.mapsdk.raster.model.PolylineOptions;
import com.tencent.tencentmap.mapsdk.map.CancelableCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Acts as its own GestureDetector listener for taps, scrolls, flings and long presses, and as the
 * MapDelegate that map clients call for overlays, camera moves and listeners.
 */
final class MapDelegateView extends View implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener, MapDelegate {
    /**
     * Distance in pixels, on each axis, within which a lifting finger counts as being on the spot
     * where a finger first landed, as checked in isZoomTap.
     */
    private static final float TOUCH_MOVE_THRESHOLD = 10.0F;

    /**
     * Degrees are multiplied by this to get the integer E6 form used by MapPoint, e.g. 39.9
     * becomes 39900000; the int casts truncate any further digits.
     */
    private static final int COORDINATE_SCALE_FACTOR = 1000000;

    /**
     * Duration in milliseconds used by animateCameraDefault, and the fixed length of the
     * bounds-fitting animation in animateCamera.
     */
    static final int DEFAULT_CAMERA_REFRESH_TIME = 250;

    /**
     * Most milliseconds allowed between the second finger going down and a finger lifting for
     * isZoomTap to treat the pair as a two-finger tap.
     */
    private static final long DOUBLE_TAP_TIMEOUT_MS = 200L;

    /**
     * Delay in milliseconds of the redraw that onDoubleTap posts before the zoom starts.
     */
    private static final int TILE_CACHE_CLEAR_DELAY_MS = 8;

    /**
     * Holds the map model, projection, drawer and layers; zoom, centre and size reads in this
     * class go through it.
     */
    protected MapEngine mapEngine;

    protected MapRenderer mapRenderer;

    private ProjectionHelper projectionHelper;

    /**
     * Answers whether zoom and scroll gestures are enabled; gesture callbacks check it before
     * moving the map.
     */
    MapDelegate gestureController;

    protected MarkerManager markerManager;

    private Projection projection;

    private ZoomBarView zoomBarView;

    CompassView compassView;

    ScaleBarView scaleBarView;

    private MapContainer mapContainer;

    private Context context;

    /**
     * Carries out the actual pans and zooms for gestures, keys and camera updates; this view
     * mostly works out pixel offsets or targets and passes them here.
     */
    MapKeyHandler keyHandler;

    private GestureDetector gestureDetector;

    private Scroller scroller;

    CameraAnimator cameraAnimator;

    /**
     * Camera change, camera finish, map-loaded and snapshot results are posted to this handler as
     * numbered messages instead of being called directly.
     */
    private final Handler uiHandler;

    private ScaleGestureHelper scaleGestureHelper;

    private boolean doubleTapZoomEnabled = true;

    /**
     * Extra gesture listeners; onSingleTapUp forwards each tap to every entry before its own
     * handling, and destroy clears the list.
     */
    private ArrayList gestureListeners;

    /**
     * True from a long press that starts a marker drag until the next ACTION_UP; while it is set,
     * move events reposition draggingMarker.
     */
    private boolean markerDragActive;

    /**
     * Last position read from the scroller. Starts at half the display size, and computeScroll
     * uses only its change between frames.
     */
    private int scrollX;

    private int scrollY;

    /**
     * Set once the scale helper claims an event and kept until ACTION_UP, so the rest of that
     * gesture skips GestureDetector and does not pan.
     */
    private boolean gestureConsumed;

    /**
     * Set by requestSnapshot and cleared by onDraw on the first frame that reports the map fully
     * drawn, which is when the snapshot is taken.
     */
    private boolean snapshotRequested;

    /**
     * Result of the last MapDrawer.draw call; snapshots and the one-time loaded message both wait
     * for it to be true.
     */
    private boolean mapRendered;

    private Matrix drawMatrix;

    /**
     * Optional crop region for a requested snapshot; null means the whole view.
     */
    private Rect snapshotRect;

    /**
     * Bitmap kept by takeSnapshot; recycled before a new snapshot and before zooms and scrolls.
     */
    private Bitmap snapshotBitmap;

    /**
     * True while onScroll is dragging the map; on ACTION_UP it triggers a camera-finish notice and
     * queues a CameraUpdate, then is reset.
     */
    private boolean scrolling;

    /**
     * Set when a long press reached the long-click listener, so the tap that ends that press is
     * swallowed by onSingleTapUp.
     */
    private boolean longPressHandled;

    private MapDelegate infoWindowListener;

    private MapDelegate infoWindowClickListener;

    private MapDelegate markerClickListener;

    private MapDelegate mapClickListener;

    MapActionQueue mapActionQueue;

    /**
     * Mirrors setClickable; when false, touch and key events are left unhandled.
     */
    private boolean clickEnabled;

    /**
     * Last finger position in scaled units, set by onDown and advanced by moveMapBy; null until
     * the first down event.
     */
    private Point touchPoint;

    /**
     * Divisor applied to touch coordinates in onDown and onScroll; the starting value of 1.0
     * leaves them as pixels.
     */
    private float mapScale;

    private int lastMoveX;

    private int lastMoveY;

    private boolean mapLoaded;

    private MapDelegate mapLongClickListener;

    private MapDelegate markerDragListener;

    MapDelegate mapTouchListener;

    MapDelegate snapshotListener;

    Marker infoWindowMarker;

    View infoWindowView;

    MapDelegate cameraChangeListener;

    private MapRequestHandler mapRequestHandler;

    /**
     * Set by onDoubleTap so that the onDown GestureDetector delivers for the same second touch
     * does not cancel the zoom animation just started.
     */
    private boolean doubleTapPending;

    /**
     * Time of the second finger going down; with the four positions below it is read by isZoomTap
     * and reset after each check.
     */
    private long lastTouchTime;

    private float firstTouchDownX;

    private float firstTouchDownY;

    private float secondTouchDownX;

    private float secondTouchDownY;

    /**
     * Handle for the marker lifted by a long press; cleared after onMarkerDragEnd.
     */
    private Marker draggingMarker;

    /**
     * Callback of the current camera animation. It is cancelled when a new animation,
     * stopMapMotion or a new touch down ends that animation, and it receives onFinish through
     * finishCallback.
     */
    private CancelableCallback pendingCallback;

    /**
     * Nine-patch background built once from an asset in showInfoWindow and reused for later info
     * windows.
     */
    private Drawable infoWindowBackground;

    /**
     * Scale-bar length for each zoom level from 0 to 22, printed as metres; the zoom read in
     * updateScaleBar indexes this 23-entry table directly.
     */
    final int[] zoomResolutions;

    /**
     * Builds the whole component graph. Order matters: projection is read from mapEngine and
     * keyHandler wraps the engine, so both come after MapEngine is created, and the controls that
     * take keyHandler or this view come after that.
     */
    protected MapDelegateView(Context context) {
        super(context);
        this.snapshotListener = null;
        this.uiHandler = new UiHandler(this);
        this.gestureListeners = new ArrayList();
        this.gestureConsumed = false;
        this.scrollX = 0;
        this.scrollY = 0;
        this.drawMatrix = new Matrix();
        this.snapshotBitmap = null;
        this.mapScale = 1.0F;
        this.lastMoveX = 0;
        this.lastMoveY = 0;
        this.mapRequestHandler = null;
        this.zoomResolutions = new int[23];
        this.zoomResolutions[0] = 12000000;
        this.zoomResolutions[1] = 6000000;
        this.zoomResolutions[2] = 3000000;
        this.zoomResolutions[3] = 1500000;
        this.zoomResolutions[4] = 800000;
        this.zoomResolutions[5] = 400000;
        this.zoomResolutions[6] = 200000;
        this.zoomResolutions[7] = 100000;
        this.zoomResolutions[8] = 50000;
        this.zoomResolutions[9] = 25000;
        this.zoomResolutions[10] = 12000;
        this.zoomResolutions[11] = 6000;
        this.zoomResolutions[12] = 3000;
        this.zoomResolutions[13] = 1500;
        this.zoomResolutions[14] = 800;
        this.zoomResolutions[15] = 400;
        this.zoomResolutions[16] = 200;
        this.zoomResolutions[17] = 100;
        this.zoomResolutions[18] = 50;
        this.zoomResolutions[19] = 25;
        this.zoomResolutions[20] = 17;
        this.zoomResolutions[21] = 8;
        this.zoomResolutions[22] = 4;
        this.mapActionQueue = new MapActionQueue();
        this.markerDragActive = false;
        this.snapshotRequested = false;
        this.mapRendered = false;
        this.snapshotRect = null;
        this.scrolling = false;
        this.longPressHandled = false;
        this.clickEnabled = false;
        this.mapLoaded = false;
        this.doubleTapPending = false;
        this.draggingMarker = null;
        this.pendingCallback = null;
        this.infoWindowBackground = null;
        // Asks for a software layer where the platform supports it, before any drawing happens.
        this.disableHardwareAcceleration();
        // Runs after clickEnabled was reset to false above; the setClickable override sets it back
        // to true.
        this.setClickable(true);
        this.context = context;
        this.projectionHelper = new ProjectionHelper(this);
        this.setBackgroundColor(Color.rgb(242, 239, 238));
        // Registration with the three hubs is undone in destroy.
        ListenerHub.getInstance().register(this);
        RenderStateHub.getInstance().register(this);
        LifecycleHub.getInstance().register(this);
        this.mapRequestHandler = new MapRequestHandler(this);
        this.cameraAnimator = new CameraAnimator(context);
        this.mapRenderer = new MapRenderer(this.context);
        this.mapEngine = new MapEngine(this.context, this);
        this.mapRenderer.initialize();
        this.projection = this.mapEngine.projection;
        this.keyHandler = new MapKeyHandler(this.mapEngine);
        this.gestureController = new GestureController(this);
        this.markerManager = new MarkerManager(this.context, this);
        this.zoomBarView = new ZoomBarView(this.context, this.keyHandler, this);
        this.mapContainer = new MapContainer(this.context, this);
        this.compassView = new CompassView(this.context, this);
        this.scaleBarView = new ScaleBarView(this.context, this);
        this.markerManager = new MarkerManager(this.context, this);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        Context appContext = this.context;
        this.touchPoint = null;
        this.gestureDetector = new GestureDetector(this);
        this.scaleGestureHelper = ScaleGestureHelper.create(this);
        this.scroller = new Scroller(appContext);
        new DisplayMetrics();
        DisplayMetrics metrics = appContext.getApplicationContext().getResources().getDisplayMetrics();
        // Scroller coordinates start at the screen centre; computeScroll only uses their
        // frame-to-frame differences, so the start value does not move the map.
        this.scrollX = metrics.widthPixels / 2;
        this.scrollY = metrics.heightPixels / 2;
        // Children are stacked in insertion order. This view is at index 0 and draws beneath the
        // renderer, compass, scale bar, markers and zoom bar.
        this.mapContainer.addView(this, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        this.mapContainer.addView(this.mapRenderer, lp);
        this.mapContainer.addView(this.compassView, lp);
        this.mapContainer.addView(this.scaleBarView, lp);
        MapLayoutParams markerLayoutParams = new MapLayoutParams(lp);
        this.mapContainer.addView(this.markerManager, markerLayoutParams);
        MapLayoutParams zoomBarLayoutParams = new MapLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new LatLng(0.0, 0.0), 0, 0, Gravity.BOTTOM | Gravity.LEFT);
        this.mapContainer.addView(this.zoomBarView, zoomBarLayoutParams);
        SdkContext.context.getApplicationContext();
        // One delayed message, one second after construction.
        this.uiHandler.sendEmptyMessageDelayed(18, 1000L);
    }

    /**
     * Model centre in E6 integer coordinates.
     */
    private MapPoint getMapState() {
        return this.mapEngine.mapModel.getCenter();
    }

    /**
     * Pans by the distance the finger moved since the last call, so the map moves against the
     * finger's delta. Example: touchPoint (100,100) and a new point (90,120) give
     * panByPixels(10,-20), and touchPoint becomes (90,120). Does nothing until onDown has set
     * touchPoint.
     */
    private void moveMapBy(int x, int y) {
        if (this.touchPoint != null) {
            this.lastMoveX = x;
            this.lastMoveY = y;
            if (this.touchPoint != null) {
                int dx = this.touchPoint.x - this.lastMoveX;
                int dy = this.touchPoint.y - this.lastMoveY;
                this.touchPoint.x = this.lastMoveX;
                this.touchPoint.y = this.lastMoveY;
                this.keyHandler.panByPixels(dx, dy);
            }
        }
    }

    /**
     * Derives the scale-bar label from the zoom table for the current zoom; the view is redrawn at
     * the end.
     */
    static void updateScaleBar(MapDelegateView view) {
        if (view.scaleBarView != null) {
            int screenWidth = view.getWidth();
            MutableLatLng leftPoint = new MutableLatLng();
            MutableLatLng rightPoint = new MutableLatLng();
            view.screenToLatLng(0, 0, leftPoint);
            view.screenToLatLng(screenWidth, 0, rightPoint);
            MapHelpers.distance(new LatLng(leftPoint.latitude, leftPoint.longitude), new LatLng(rightPoint.latitude, rightPoint.longitude));
            int zoom = view.mapEngine.mapModel.getZoom();
            int resolution = view.zoomResolutions[zoom];
            if (resolution < 1000) {
                new StringBuilder(String.valueOf(resolution)).append(" m");
            } else {
                new StringBuilder(String.valueOf(resolution / 1000)).append(" km");
            }
            ScaleBarView scaleBar = view.scaleBarView;
            int scale = view.zoomResolutions[zoom];
            // Values above 1000 are shown in thousands; an entry of exactly 1000 does not occur in
            // the table.
            if (scale > 1000) {
                scale /= 1000;
            }
            // scaleValue is the integer half, and odd scales get a fractional label below.
            // Example: zoom 14 gives 800, value 400, label "400"; zoom 13 gives 1500, which is
            // above 1000 so becomes 1, value 0, and since 1 is odd the label becomes "0.5"; zoom
            // 20 gives 17, label "8.5".
            scaleBar.scaleValue = scale / 2;
            scaleBar.scaleLabel = "" + scaleBar.scaleValue;
            if (scale % 2.0F > 0.0F) {
                scaleBar.scaleLabel = "" + scale / 2.0F;
            }
            view.scaleBarView.invalidate();
        }
    }

    /**
     * Runs for every touch event while clicks are enabled. It stops camera motion, checks
     * ACTION_UP for a two-finger tap, then offers the event to the scale helper and, if neither
     * claims it and no pinch is in progress, to GestureDetector. After dispatch it reports
     * finished scrolls, moves a dragged marker, and on ACTION_UP resets the per-gesture flags.
     */
    private boolean handleTouchEvent(MotionEvent event) {
        boolean processed = false;
        boolean zoomTapHandled = false;
        // Every event, ACTION_MOVE included, ends a running animation and stops the pan and move
        // handlers.
        this.stopMapMotion();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                zoomTapHandled = false;
                break;
            // This constant equals ACTION_POINTER_DOWN with pointer index 0.
            case MotionEvent.ACTION_POINTER_DOWN | MotionEvent.ACTION_DOWN:
                zoomTapHandled = false;
                break;
            case MotionEvent.ACTION_MOVE:
                zoomTapHandled = false;
                break;
            case MotionEvent.ACTION_UP:
                // Only a lift can complete a two-finger tap.
                zoomTapHandled = this.isZoomTap(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                zoomTapHandled = false;
                break;
            case MotionEvent.ACTION_POINTER_2_DOWN:
                // remember where both fingers went down for the two-finger tap check
                this.lastTouchTime = event.getEventTime();
                this.firstTouchDownX = event.getX(0);
                this.firstTouchDownY = event.getY(0);
                this.secondTouchDownX = event.getX(1);
                this.secondTouchDownY = event.getY(1);
                zoomTapHandled = false;
                break;
            default:
                zoomTapHandled = false;
                break;
        }
        // A two-finger tap is consumed here and the scale helper is told to cancel, so it does not
        // also act on the same lift.
        if (!zoomTapHandled) {
            processed = this.scaleGestureHelper.onScaleTouch(event);
            if (processed) {
                this.gestureConsumed = true;
            }
        } else {
            this.scaleGestureHelper.cancelScale(event);
            processed = zoomTapHandled;
        }
        // GestureDetector sees the event only when no pinch claimed it, now or earlier in the
        // gesture.
        if (!processed && !this.gestureConsumed) {
            processed = this.gestureDetector.onTouchEvent(event);
        }
        // A scroll that ended without a pinch reports the camera at rest.
        if (event.getAction() == MotionEvent.ACTION_UP && this.scrolling && !this.gestureConsumed && this.cameraChangeListener != null) {
            this.notifyCameraFinish(this.buildCameraPosition());
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.gestureConsumed = false;
        }
        // The dragged marker follows the finger 60 pixels above the touch point, matching the lift
        // applied in onLongPress.
        if (event.getAction() == MotionEvent.ACTION_MOVE && this.markerDragActive && this.draggingMarker != null) {
            int offsetX = (int) event.getX();
            int offsetY = (int) (event.getY() - 60.0F);
            MutableLatLng latLng = new MutableLatLng();
            this.screenToLatLng(offsetX, offsetY, latLng);
            LatLng pos = new LatLng(latLng.latitude, latLng.longitude);
            this.draggingMarker.setPosition(pos);
            this.markerDragListener.onMarkerDrag(this.draggingMarker);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (this.longPressHandled) {
                this.longPressHandled = false;
            }
            if (this.scrolling) {
                this.scrolling = false;
                // An empty CameraUpdate is queued after each scroll gesture ends.
                CameraUpdate cameraUpdate = new CameraUpdate();
                this.mapActionQueue.add(cameraUpdate);
            }
            this.markerDragActive = false;
            if (this.markerDragListener != null && this.draggingMarker != null) {
                this.markerDragListener.onMarkerDragEnd(this.draggingMarker);
                this.draggingMarker = null;
            }
        }
        // After a two-finger zoom tap, GestureDetector receives the event as ACTION_CANCEL, so it
        // drops its pending tap and long-press state instead of reporting a single tap.
        if (zoomTapHandled) {
            event.setAction(MotionEvent.ACTION_CANCEL);
            this.gestureDetector.onTouchEvent(event);
        }
        return processed;
    }

    /**
     * Centre E6 values divided back to degrees, with the current zoom.
     */
    private CameraPosition buildCameraPosition() {
        double lat = this.getMapState().latE6 / 1E6;
        double lng = this.getMapState().lngE6 / 1E6;
        return CameraPosition.fromLatLngZoom(new LatLng(lat, lng), this.getZoomLevel());
    }

    private LatLng getCenterLatLng() {
        MapPoint point = this.getMapState();
        double lat = point.latE6 / 1E6;
        double lng = point.lngE6 / 1E6;
        return new LatLng(lat, lng);
    }

    /**
     * Example: x 116397000 and y 39909000 give longitude 116.397 and latitude 39.909; x is always
     * longitude and y latitude.
     */
    public static void toLatLngPoint(int x, int y, MutableLatLng point) {
        point.longitude = (long) x / 1E6;
        point.latitude = (long) y / 1E6;
    }

    static void clearSnapshotListener(MapDelegateView view) {
        view.snapshotListener = null;
    }

    /**
     * Returns true when a finger lifts within 200 ms of the second finger going down and within 10
     * pixels on each axis of where either finger landed. Example: second down at 1000 ms, lift at
     * 1150 ms, 4 px from the first finger's spot, gives a zoom tap. It still returns true when
     * zoom gestures are disabled, but then skips keyHandler.zoomOut. The time and second-finger
     * position reset either way, so one second-finger down yields at most one zoom tap.
     */
    private boolean isZoomTap(MotionEvent event) {
        boolean zoomTapHandled = true;
        if (event.getEventTime() - this.lastTouchTime < DOUBLE_TAP_TIMEOUT_MS && (Math.abs(event.getX(0) - this.firstTouchDownX) < TOUCH_MOVE_THRESHOLD && Math.abs(event.getY(0) - this.firstTouchDownY) < TOUCH_MOVE_THRESHOLD || (Math.abs(event.getX(0) - this.secondTouchDownX) < TOUCH_MOVE_THRESHOLD && Math.abs(event.getY(0) - this.secondTouchDownY) < TOUCH_MOVE_THRESHOLD))) {
            if (this.gestureController.isZoomEnabled()) {
                this.recycleSnapshot();
                this.keyHandler.zoomOut();
            }
        } else {
            zoomTapHandled = false;
        }
        Logger.logDebug("ZOOM", "time:" + (event.getEventTime() - this.lastTouchTime) + "dx:" + Math.abs(event.getX(0) - this.secondTouchDownX) + "dy:" + Math.abs(event.getY(0) - this.secondTouchDownY));
        this.lastTouchTime = 0L;
        this.secondTouchDownX = 0.0F;
        this.secondTouchDownY = 0.0F;
        return zoomTapHandled;
    }

    /**
     * Posts message 17 with the position only when a listener is set, no animation is running and
     * the view is enabled; a null position is replaced by the current camera.
     */
    private void notifyCameraFinish(CameraPosition position) {
        if (this.cameraChangeListener != null && this.cameraAnimator.finished && this.isEnabled()) {
            if (position == null) {
                position = this.getCameraPosition();
            }
            Logger.logVerboseWithTag("js", "runOnCameraFinishListener");
            Message message = new Message();
            message.what = 17;
            message.obj = position;
            this.uiHandler.sendMessage(message);
        }
    }

    /**
     * Unlike notifyCameraFinish, this posts message 10 with no listener or animation check.
     */
    private void notifyCameraChange(CameraPosition position) {
        Logger.logVerboseWithTag("js", "runOnCameraChangeListener");
        Message message = new Message();
        message.what = 10;
        message.obj = position;
        this.uiHandler.sendMessage(message);
    }

    /**
     * Mode 1 when enabled, 0 otherwise; the model refreshes only on an actual change, so repeated
     * calls with the same value do no work.
     */
    private void setMapLayerMode(boolean enabled) {
        int targetMode = enabled ? 1 : 0;
        if (this.mapEngine.layerState.layerMode != targetMode) {
            this.mapEngine.layerState.layerMode = targetMode;
            this.mapEngine.mapModel.refresh(false);
        }
    }

    // View.setLayerType is looked up reflectively so older platforms without it still work
    private void disableHardwareAcceleration() {
        // Only the first public method named setLayerType is used, invoked with the software layer
        // constant and a null paint; if the method or the field is absent or the call fails,
        // nothing changes.
        Method[] allMethods = View.class.getMethods();
        int methodCount = allMethods.length;
        int index = 0;
        Method selectedMethod = null;
        while (index < methodCount) {
            Method method = allMethods[index];
            if (method.getName().equals("setLayerType")) {
                selectedMethod = method;
                break;
            }
            index++;
        }
        if (selectedMethod != null) {
            try {
                Field field = View.class.getField("LAYER_TYPE_SOFTWARE");
                selectedMethod.invoke(this, new Object[]{Integer.valueOf(field.getInt(null)), null});
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Example: with minimum 3 and maximum 18, 20 becomes 18 and 1 becomes 3.
     */
    public final int clampZoom(int zoom) {
        if (zoom < this.mapEngine.mapModel.getMinZoom()) {
            zoom = this.mapEngine.mapModel.getMinZoom();
        }
        if (zoom > this.mapEngine.mapModel.getMaxZoom()) {
            zoom = this.mapEngine.mapModel.getMaxZoom();
        }
        return zoom;
    }

    @Override
    public final View getContentView() {
        return this.mapContainer;
    }

    @Override
    public final PolygonOverlay addPolygon(PolygonOptions polygonOptions) {
        // Copies each option onto a new overlay and adds it to the map layer; the returned overlay
        // is the object the layer draws.
        PolygonOverlay polygon = new PolygonOverlay(this);
        polygon.setFillColor(polygonOptions.getFillColor());
        polygon.setPoints(polygonOptions.getPoints());
        polygon.setVisible(polygonOptions.isVisible());
        polygon.setStrokeWidth(polygonOptions.getStrokeWidth());
        polygon.setZIndex(polygonOptions.getZIndex());
        polygon.setStrokeColor(polygonOptions.getStrokeColor());
        this.mapEngine.mapLayer.add(polygon);
        return polygon;
    }

    @Override
    public final ProjectionHelper getProjectionHelper() {
        return this.projectionHelper;
    }

    @Override
    public final Projection getProjection() {
        return this.projection;
    }

    @Override
    public final MapEngine getMapEngine() {
        return this.mapEngine;
    }

    @Override
    public final CircleOverlay addCircle(CircleOptions circleOptions) {
        CircleOverlay circle = new CircleOverlay(this);
        circle.setFillColor(circleOptions.getFillColor());
        circle.setCenter(circleOptions.getCenter());
        circle.setVisible(circleOptions.isVisible());
        circle.setStrokeWidth(circleOptions.getStrokeWidth());
        circle.setZIndex(circleOptions.getZIndex());
        circle.setStrokeColor(circleOptions.getStrokeColor());
        circle.setRadius(circleOptions.getRadius());
        this.mapEngine.mapLayer.add(circle);
        return circle;
    }

    @Override
    public final GroundOverlay addGroundOverlay(GroundOverlayOptions groundOverlayOptions) {
        // Copies anchor, size, image, bounds and transparency from the options, posting a redraw
        // after most steps. Transparency outside 0 to 1 is rejected by checkArgument before the
        // overlay reaches the layer. Rotation is reset to 0 before the overlay is added.
        GroundOverlay groundOverlay = new GroundOverlay(this);
        float anchorX = groundOverlayOptions.anchorU;
        float anchorY = groundOverlayOptions.anchorV;
        groundOverlay.anchorX = anchorX;
        groundOverlay.anchorY = anchorY;
        groundOverlay.mapView.postInvalidate();
        groundOverlay.mapView.postInvalidate();
        boolean widthSet = true;
        boolean heightSet = true;
        MapHelpers.checkArgument(widthSet, "Width must be non-negative");
        MapHelpers.checkArgument(heightSet, "Height must be non-negative");
        if (groundOverlay.width == 0.0F || groundOverlay.height == 0.0F) {
            groundOverlay.width = groundOverlayOptions.width;
            groundOverlay.height = groundOverlayOptions.height;
        } else {
            groundOverlay.width = groundOverlayOptions.width;
            groundOverlay.height = groundOverlayOptions.height;
            groundOverlay.refresh();
        }
        groundOverlay.mapView.postInvalidate();
        groundOverlay.image = groundOverlayOptions.image;
        BitmapDescriptor descriptor = groundOverlay.image;
        groundOverlay.mapView.postInvalidate();
        if (groundOverlay.position == null || groundOverlay.position.equals(null)) {
            groundOverlay.position = null;
        } else {
            groundOverlay.position = null;
            groundOverlay.refresh();
        }
        groundOverlay.mapView.postInvalidate();
        LatLngBounds bounds = groundOverlayOptions.bounds;
        // updateBounds runs only when existing bounds are replaced by different ones.
        if (groundOverlay.bounds == null || groundOverlay.bounds.equals(bounds)) {
            groundOverlay.bounds = bounds;
        } else {
            groundOverlay.bounds = bounds;
            groundOverlay.updateBounds();
        }
        groundOverlay.mapView.postInvalidate();
        float transparency = groundOverlayOptions.transparency;
        boolean validTransparency = transparency >= 0.0F && transparency <= 1.0F;
        MapHelpers.checkArgument(validTransparency, "Transparency must be in the range [0..1]");
        groundOverlay.transparency = transparency;
        groundOverlay.mapView.postInvalidate();
        groundOverlay.setPosition(groundOverlayOptions.position);
        groundOverlay.setRotation(0.0F);
        this.mapEngine.mapLayer.add(groundOverlay);
        return groundOverlay;
    }

    @Override
    public final MapDelegate addPolyline(PolylineOptions polylineOptions) {
        // Copies each option onto a new polyline overlay and adds it to the map layer.
        PolylineOverlay polyline = new PolylineOverlay(this);
        polyline.setColor(polylineOptions.getColor());
        polyline.setDottedLine(polylineOptions.isDottedLine());
        polyline.setGeodesic(polylineOptions.isGeodesic());
        polyline.setPoints(polylineOptions.getPoints());
        polyline.setVisible(polylineOptions.isVisible());
        polyline.setWidth(polylineOptions.getWidth());
        polyline.setZIndex(polylineOptions.getZIndex());
        this.mapEngine.mapLayer.add(polyline);
        return polyline;
    }

    @Override
    public final CameraPosition getCameraPosition() {
        LatLng target = this.getCenterLatLng();
        float zoom = this.getZoomLevel();
        return CameraPosition.builder().target(target).zoom(zoom).build();
    }

    @Override
    public final Marker addMarker(MarkerOptions options) {
        // Markers go to markerManager, not mapEngine.mapLayer; the returned Marker wraps the
        // overlay.
        MarkerOverlay markerOverlay = new MarkerOverlay(options, this.markerManager, this);
        this.markerManager.addOverlay(markerOverlay);
        return new Marker(markerOverlay);
    }

    /**
     * Example: latitude 39.9 and longitude 116.4 become E6 values 39900000 and 116400000 before
     * projection; the projected longitude goes to x and the latitude to y.
     */
    public final void latLngToPoint(double latitude, double longitude, PixelPoint point) {
        int latE6 = (int) (latitude * COORDINATE_SCALE_FACTOR);
        int lngE6 = (int) (longitude * COORDINATE_SCALE_FACTOR);
        final MapPoint projected = Projection.toProjected(new MapPoint(latE6, lngE6));
        point.x = projected.lngE6;
        point.y = projected.latE6;
    }

    @Override
    public final void screenToLatLng(int x, int y, MutableLatLng target) {
        // Uses the pixel scale of the model's current integer zoom, so the result depends on the
        // zoom at the time of the call.
        int zoomLevel = this.mapEngine.mapModel.getZoom();
        PointF screenPoint = new PointF(x, y);
        final MapPoint geoPoint = this.projection.toMapPoint(screenPoint, this.projection.centerPoint, this.projection.origin, this.projection.pixelScales[zoomLevel], this.projection.offset);
        double latitude = geoPoint.latE6 / 1E6;
        double longitude = geoPoint.lngE6 / 1E6;
        target.latitude = latitude;
        target.longitude = longitude;
    }

    @Override
    public final void enqueueCameraUpdate(CameraUpdate cameraUpdate) {
        this.mapRequestHandler.handle(cameraUpdate);
    }

    @Override
    public final void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        if (update.type == 10) {
            // Fitting bounds to the view's own size needs a laid-out view; checkState rejects a
            // width or height of 0.
            boolean zoomRequirementMet = this.getWidth() > 0 && this.getHeight() > 0;
            MapHelpers.checkState(zoomRequirementMet, "the map must have a size");
        }
        if (!this.cameraAnimator.finished) {
            this.cameraAnimator.finished = true;
            if (this.pendingCallback != null) {
                this.pendingCallback.onCancel();
            }
        }
        this.pendingCallback = callback;
        if (update.type == 8) {
            // scroll by a pixel offset
            if (this.mapEngine != null && this.clickEnabled) {
                // The target is the screen point offset from the centre by update.x and update.y.
                // If it converts to within 0.0001 degrees of the current centre on both axes, the
                // offset is applied as an immediate pixel pan; otherwise the map animates to the
                // converted point over durationMs. Requires clicks to be enabled.
                int screenCenterX = this.getWidth() / 2 + (int) update.x;
                int screenCenterY = this.getHeight() / 2 + (int) update.y;
                MutableLatLng centerLatLng = new MutableLatLng();
                this.screenToLatLng(screenCenterX, screenCenterY, centerLatLng);
                int latE6 = (int) (centerLatLng.latitude * COORDINATE_SCALE_FACTOR);
                int lngE6 = (int) (centerLatLng.longitude * COORDINATE_SCALE_FACTOR);
                LatLng currentTarget = this.getCameraPosition().getTarget();
                if (Math.abs(centerLatLng.latitude - currentTarget.getLatitude()) < 0.0001 && Math.abs(centerLatLng.longitude - currentTarget.getLongitude()) < 0.0001) {
                    this.keyHandler.panByPixels((int) update.x, (int) update.y);
                    this.postInvalidate();
                } else {
                    this.keyHandler.setCenterAndZoom(new MapPoint(latE6, lngE6), (int) durationMs);
                }
            }
        } else if (update.type == 2) {
            // One step in or out, only when not already at the limit.
            if (this.getZoomLevel() < this.getMaxZoom()) {
                this.keyHandler.zoomIn();
            }
        } else if (update.type == 5) {
            if (this.getZoomLevel() > this.getMinZoom()) {
                this.keyHandler.zoomOut();
            }
        } else if (update.type == 6) {
            // Fractional zoom is truncated, e.g. 12.7 becomes 12.
            int zoomLevel = (int) update.zoom;
            this.keyHandler.setZoomLevel(zoomLevel);
        } else if (update.type == 7) {
            float delta = update.delta;
            Point focus = update.focusPoint;
            if (delta > 0.0F) {
                this.keyHandler.zoomAt(focus.x, focus.y, true);
            } else {
                this.keyHandler.zoomAt(focus.x, focus.y, false);
            }
        } else if (update.type == 9) {
            CameraPosition position = update.cameraPosition;
            // Zoom is set first, then the centre is animated.
            this.keyHandler.setZoomLevel((int) position.getZoom());
            int latE6 = (int) (position.getTarget().getLatitude() * COORDINATE_SCALE_FACTOR);
            int lngE6 = (int) (position.getTarget().getLongitude() * COORDINATE_SCALE_FACTOR);
            this.keyHandler.setCenterAndZoom(new MapPoint(latE6, lngE6), (int) durationMs);
        } else if (update.type == 3) {
            // Centre only; zoom stays as it is.
            CameraPosition position = update.cameraPosition;
            int latE6 = (int) (position.getTarget().getLatitude() * COORDINATE_SCALE_FACTOR);
            int lngE6 = (int) (position.getTarget().getLongitude() * COORDINATE_SCALE_FACTOR);
            this.keyHandler.setCenterAndZoom(new MapPoint(latE6, lngE6), (int) durationMs);
        } else if (update.type == 10 || update.type == 11) {
            // fit to bounds, either in the view's size or in an explicit size
            int boundsWidth;
            int boundsHeight;
            if (update.type == 10) {
                boundsWidth = this.getWidth();
                boundsHeight = this.getHeight();
            } else {
                boundsWidth = update.width;
                boundsHeight = update.height;
            }
            LatLngBounds bounds = update.bounds;
            int padding = update.padding;
            final PixelPoint pan = new PixelPoint();
            MapPoint currentState = this.getMapState();
            PixelPoint startPoint = new PixelPoint();
            // startPoint.x takes the latitude E6 and y the longitude E6; start and target below
            // are equal, so the animation does not move the position.
            startPoint.x = currentState.getLatE6();
            startPoint.y = currentState.getLngE6();
            float startZoom = this.mapEngine.mapModel.getZoom();
            this.cameraAnimator.interpolator = new AccelerateInterpolator();
            CancelableCallback callbackCopy = this.pendingCallback;
            // Bounds, target size, padding, duration and the caller's callback travel in
            // ZoomToBoundsCallback, which replaces pendingCallback and so is what finishCallback
            // or a cancel reaches.
            this.pendingCallback = new ZoomToBoundsCallback(this, bounds, boundsWidth, boundsHeight, padding, durationMs, callbackCopy);
            CameraAnimator animator = this.cameraAnimator;
            int startX = startPoint.x;
            int startY = startPoint.y;
            float startZoomValue = startZoom;
            // The animator runs for DEFAULT_CAMERA_REFRESH_TIME with zero change in position, zoom
            // and rotation; progressStep is 1/250 per millisecond.
            animator.animationType = 2;
            animator.finished = false;
            animator.duration = DEFAULT_CAMERA_REFRESH_TIME;
            animator.startTime = AnimationUtils.currentAnimationTimeMillis();
            animator.startX = startX;
            animator.startY = startY;
            animator.startZoom = startZoomValue;
            animator.deltaZoom = 0.0F;
            animator.deltaRotate = 0.0F;
            animator.targetX = startX;
            animator.targetY = startY;
            animator.targetZoom = startZoomValue + animator.deltaZoom;
            animator.deltaX = 0.0F;
            animator.deltaY = 0.0F;
            animator.accelX = 0.0F;
            animator.accelY = 0.0F;
            animator.accelZoom = 0.0F;
            animator.speedX = 0.0F;
            animator.speedY = 0.0F;
            animator.progressStep = 1.0F / animator.duration;
        } else {
            // Any other type is queued.
            this.mapActionQueue.add(update);
        }
    }

    @Override
    public final void setCameraChangeListener(MapDelegate listener) {
        this.cameraChangeListener = listener;
    }

    @Override
    public final void requestSnapshot(MapDelegate callback, Rect region) {
        // Capture is deferred: onDraw takes it on the first later frame whose drawing reports
        // complete, crops it to region when given, and posts it as message 16.
        this.snapshotListener = callback;
        this.snapshotRequested = true;
        this.snapshotRect = region;
        this.mapRendered = false;
        this.invalidate();
    }

    public final boolean hasMapFeature(String featureName) {
        return this.mapEngine.mapLayer.hasFeature(featureName);
    }

    @Override
    public final MapDelegate getGestureController() {
        return this.gestureController;
    }

    @Override
    public final void destroy() {
        try {
            Logger.logVerboseWithTag("js", "surfaceView onDestroy");
            ListenerHub.getInstance().unregister(this);
            RenderStateHub.getInstance().unregister(this);
            LifecycleHub.getInstance().unregister(this);
            ZoomBarView zoomBar = this.zoomBarView;
            // Each zoom bar bitmap is nulled after recycle, so later reads see no bitmap rather
            // than a recycled one.
            try {
                if (zoomBar.zoomInBitmap != null) {
                    zoomBar.zoomInBitmap.recycle();
                    zoomBar.zoomInBitmap = null;
                }
                if (zoomBar.zoomInPressedBitmap != null) {
                    zoomBar.zoomInPressedBitmap.recycle();
                    zoomBar.zoomInPressedBitmap = null;
                }
                if (zoomBar.zoomInDisabledBitmap != null) {
                    zoomBar.zoomInDisabledBitmap.recycle();
                    zoomBar.zoomInDisabledBitmap = null;
                }
                if (zoomBar.zoomOutBitmap != null) {
                    zoomBar.zoomOutBitmap.recycle();
                    zoomBar.zoomOutBitmap = null;
                }
                if (zoomBar.zoomOutPressedBitmap != null) {
                    zoomBar.zoomOutPressedBitmap.recycle();
                    zoomBar.zoomOutPressedBitmap = null;
                }
                if (zoomBar.zoomOutDisabledBitmap != null) {
                    zoomBar.zoomOutDisabledBitmap.recycle();
                    zoomBar.zoomOutDisabledBitmap = null;
                }
            } catch (Exception exception) {
            }
            ScaleBarView scaleBar = this.scaleBarView;
            scaleBar.barPaint = null;
            scaleBar.textPaint = null;
            scaleBar.borderPaint = null;
            scaleBar.barRect = null;
            scaleBar.textBounds = null;
            CompassView compass = this.compassView;
            try {
                if (compass.compassBitmap != null) {
                    compass.compassBitmap.recycle();
                }
                if (compass.compassBackgroundBitmap != null) {
                    compass.compassBackgroundBitmap.recycle();
                }
                compass.compassBitmap = null;
                compass.compassBackgroundBitmap = null;
                compass.paint = null;
            } catch (Exception exception) {
            }
            this.mapEngine.mapLayer.destroy();
            this.markerManager.destroy();
            if (this.infoWindowBackground != null) {
                this.infoWindowBackground.setCallback(null);
            }
            // removeAllViews runs before clearInfoWindow, so the info window is already detached
            // when clearInfoWindow removes it.
            this.mapContainer.removeAllViews();
            this.clearInfoWindow();
            this.scaleGestureHelper = null;
            if (this.gestureListeners != null) {
                this.gestureListeners.clear();
            }
            if (this.mapEngine != null) {
                this.mapEngine.layerHelper.release();
            }
            System.gc();
        } catch (Exception exception) {
        }
    }

    @Override
    public final void animateCameraDefault(CameraUpdate cameraUpdate) {
        // Camera update with the default duration and no callback.
        this.animateCamera(cameraUpdate, DEFAULT_CAMERA_REFRESH_TIME, null);
    }

    @Override
    public final void setOnMapClickListener(MapDelegate listener) {
        this.mapClickListener = listener;
    }

    @Override
    public final float getZoomLevel() {
        return this.mapEngine.mapModel.getZoom();
    }

    @Override
    public final MapDelegate getMapCore() {
        return this.mapEngine.mapCore;
    }

    public final void clearTileCache() {
        if (this.mapEngine.mapLayer != null) {
            this.mapEngine.mapLayer.clearCache();
        }
    }

    @Override
    public final void setOnMapLongClickListener(MapDelegate mapLongClickListener) {
        this.mapLongClickListener = mapLongClickListener;
    }

    @Override
    public final void computeScroll() {
        if (this.scroller.computeScrollOffset()) {
            int scrollDx = this.scroller.getCurrX() - this.scrollX;
            int scrollDy = this.scroller.getCurrY() - this.scrollY;
            this.scrollX = this.scroller.getCurrX();
            this.scrollY = this.scroller.getCurrY();
            MapPoint targetPoint = this.mapEngine.mapCore.toGeoPoint(this.mapEngine.projection.origin.x + scrollDx, this.mapEngine.projection.origin.y + scrollDy);
            if (this.scroller.isFinished()) {
                Logger.logDebug("System.out", "COMPUTE SCROLL.....!!!Finished...");
                if (this.cameraChangeListener != null) {
                    this.notifyCameraFinish(this.buildCameraPosition());
                }
                this.mapEngine.mapModel.refresh(false);
            } else if (Math.abs(scrollDx) < 6 && Math.abs(scrollDy) < 6) {
                this.mapEngine.mapModel.refresh(false);
            } else {
                this.mapEngine.mapModel.dragTo(targetPoint);
            }
        } else {
            super.computeScroll();
        }
    }

    @Override
    public final float getMaxZoom() {
        return this.mapEngine.mapModel.getMaxZoom();
    }

    @Override
    public final int getViewWidth() {
        // Returns MapModel's static width, not this view's getWidth.
        return MapModel.getViewWidth();
    }

    /**
     * With no window open it only clears infoWindowMarker. The background's callback is detached
     * so the drawable no longer points at the removed view.
     */
    public final void clearInfoWindow() {
        if (this.infoWindowView != null) {
            this.infoWindowView.clearFocus();
            this.mapContainer.removeView(this.infoWindowView);
            Drawable backgroundDrawable = this.infoWindowView.getBackground();
            if (backgroundDrawable != null) {
                backgroundDrawable.setCallback(null);
            }
            this.infoWindowView = null;
        }
        this.infoWindowMarker = null;
    }

    @Override
    public final void setOnMarkerClickListener(MapDelegate listener) {
        this.markerClickListener = listener;
    }

    @Override
    public final float getMinZoom() {
        return this.mapEngine.mapModel.getMinZoom();
    }

    @Override
    public final int getViewHeight() {
        return MapModel.getViewHeight();
    }

    @Override
    public final void onCameraUpdated() {
        this.notifyCameraChange(new CameraPosition(this.getCenterLatLng(), this.getZoomLevel()));
        if (this.cameraChangeListener != null) {
            this.notifyCameraFinish(this.buildCameraPosition());
        }
    }

    @Override
    public final void setMapType(int mapType) {
        if (mapType == 2) {
            this.setMapLayerMode(true);
            this.compassView.setRotateEnabled(true);
        } else {
            this.setMapLayerMode(false);
            this.compassView.setRotateEnabled(false);
        }
        this.postInvalidate();
    }

    @Override
    public final void setOnMarkerDragListener(MapDelegate markerDragListener) {
        this.markerDragListener = markerDragListener;
    }

    @Override
    public final void setZoomBarVisible(boolean visible) {
        if (visible) {
            this.zoomBarView.setVisibility(View.VISIBLE);
        } else {
            this.zoomBarView.setVisibility(View.GONE);
        }
    }

    @Override
    public final float getMetersPerPixel() {
        int screenWidth = this.getWidth();
        MutableLatLng centerMapPoint = new MutableLatLng();
        MutableLatLng leftPixelMapPoint = new MutableLatLng();
        this.screenToLatLng(0, 0, centerMapPoint);
        this.screenToLatLng(screenWidth, 0, leftPixelMapPoint);
        LatLng centerLatLng = new LatLng(centerMapPoint.latitude, centerMapPoint.longitude);
        LatLng leftPixelLatLng = new LatLng(leftPixelMapPoint.latitude, leftPixelMapPoint.longitude);
        double lineDistance = MapHelpers.distance(centerLatLng, leftPixelLatLng);
        return (float) (lineDistance / screenWidth);
    }

    @Override
    public final void cancelAnimation() {
        if (this.pendingCallback != null) {
            this.pendingCallback.onCancel();
        }
    }

    @Override
    public final void setCompassAngle(int angle) {
        if (this.compassView != null) {
            this.compassView.angle = angle;
            this.compassView.invalidate();
            if (this.scaleBarView.getVisibility() == View.VISIBLE) {
                this.scaleBarView.invalidate();
            }
        }
    }

    @Override
    public final void setOnMapTouchListener(MapDelegate listener) {
        this.mapTouchListener = listener;
    }

    @Override
    public final void setScaleBarVisible(boolean visible) {
        if (visible) {
            this.scaleBarView.setVisibility(View.VISIBLE);
            this.notifyHandlerRefresh();
        } else {
            ScaleBarView scaleBar = this.scaleBarView;
            this.scaleBarView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onMapViewReady() {
        if (this.mapEngine != null) {
            LayerHelper layerHelper = this.mapEngine.layerHelper;
        }
    }

    @Override
    public final void setScaleBarWidth(int width) {
        if (this.scaleBarView.getVisibility() == View.VISIBLE && this.scaleBarView != null) {
            this.scaleBarView.scaleWidth = width;
            this.scaleBarView.invalidate();
        }
    }

    @Override
    public final void setOnInfoWindowClickListener(MapDelegate listener) {
        this.infoWindowClickListener = listener;
    }

    @Override
    public final void onMapViewResume() {
        if (this.mapEngine != null) {
            LayerHelper layerHelper = this.mapEngine.layerHelper;
        }
    }

    @Override
    public final void setOnInfoWindowListener(MapDelegate listener) {
        this.infoWindowListener = listener;
    }

    @Override
    public final void requestSnapshot(MapDelegate callback) {
        this.requestSnapshot(callback, null);
    }

    /**
     * Opens an info window for a marker that has a title or snippet, and only when
     * infoWindowListener is set. Any open window is closed first. The background is built once and
     * cached; the window shown here is a vertical LinearLayout with the title and snippet in
     * black, added to mapContainer and anchored at the marker's position.
     */
    public final void showInfoWindow(MapDelegate markerOverlay) {
        if (markerOverlay != null && (markerOverlay.getTitle() != null || markerOverlay.getSnippet() != null) && this.infoWindowListener != null) {
            this.clearInfoWindow();
            Marker infoWindowMarker = new Marker(markerOverlay);
            MapDelegate infoWindowListener = this.infoWindowListener;
            this.infoWindowView = null;
            try {
                if (this.infoWindowBackground == null) {
                    Context performContext = this.context;
                    // The decoded bitmap still carries the 1-pixel marker border, which the code
                    // below reads and then crops off.
                    InputStream inputStream = performContext.getAssets().open("infowindow_bg.9.png");
                    Bitmap npBitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                    int npWidth = npBitmap.getWidth();
                    int npHeight = npBitmap.getHeight();
                    // build a nine-patch chunk from the black marker pixels on the asset's border
                    ByteArrayOutputStream chunk = new ByteArrayOutputStream();
                    // 32 zero bytes reserve the chunk header; its first four bytes are filled in
                    // once the divs and region entries are written.
                    for (int i = 0; i < 32; i++) {
                        chunk.write(0);
                    }
                    int[] topRow = new int[npWidth - 2];
                    npBitmap.getPixels(topRow, 0, npWidth, 1, 0, npWidth - 2, 1);
                    // Opaque black is the colour of a stretch marker on a nine-patch border.
                    boolean topStartsMarked = topRow[0] == Color.BLACK;
                    boolean topEndsMarked = topRow[topRow.length - 1] == Color.BLACK;
                    int topLength = topRow.length;
                    int lastTopColor = 0;
                    int xDivCount = 0;
                    // Each colour change along the top border records its index as a div, starting
                    // from fully transparent 0. Example: a row transparent at 0 to 4, black at 5
                    // to 9 and transparent after gives divs 5 and 10, xDivCount 2 and columnCount
                    // 3.
                    for (int x = 0; x < topLength; x++) {
                        if (lastTopColor != topRow[x]) {
                            xDivCount++;
                            MapHelpers.writeInt(chunk, x);
                            lastTopColor = topRow[x];
                        }
                    }
                    // A marker reaching the far end gets a closing div at the row length.
                    if (topEndsMarked) {
                        xDivCount++;
                        MapHelpers.writeInt(chunk, topLength);
                    }
                    // Regions number divs plus one, less one for each marked end, because a
                    // stretch touching an edge leaves no fixed region beyond it.
                    int columnCount = xDivCount + 1;
                    if (topStartsMarked) {
                        columnCount--;
                    }
                    if (topEndsMarked) {
                        columnCount--;
                    }
                    // Same scan down the left border for the y divs.
                    int[] leftColumn = new int[npHeight - 2];
                    npBitmap.getPixels(leftColumn, 0, 1, 0, 1, 1, npHeight - 2);
                    boolean leftStartsMarked = leftColumn[0] == Color.BLACK;
                    boolean leftEndsMarked = leftColumn[leftColumn.length - 1] == Color.BLACK;
                    int leftLength = leftColumn.length;
                    int lastLeftColor = 0;
                    int yDivCount = 0;
                    for (int y = 0; y < leftLength; y++) {
                        if (lastLeftColor != leftColumn[y]) {
                            yDivCount++;
                            MapHelpers.writeInt(chunk, y);
                            lastLeftColor = leftColumn[y];
                        }
                    }
                    if (leftEndsMarked) {
                        yDivCount++;
                        MapHelpers.writeInt(chunk, leftLength);
                    }
                    int rowCount = yDivCount + 1;
                    if (leftStartsMarked) {
                        rowCount--;
                    }
                    if (leftEndsMarked) {
                        rowCount--;
                    }
                    // One 4-byte entry per region, each written as 1.
                    for (int i = 0; i < columnCount * rowCount; i++) {
                        MapHelpers.writeInt(chunk, 1);
                    }
                    byte[] buff = chunk.toByteArray();
                    // Header bytes: 1, the x div count, the y div count and the region count.
                    buff[0] = 1;
                    buff[1] = (byte) xDivCount;
                    buff[2] = (byte) yDivCount;
                    buff[3] = (byte) (rowCount * columnCount);
                    MapHelpers.attachChunk(npBitmap, buff);
                    Bitmap chunkBitmap;
                    // If the platform accepts the chunk, the border is cropped off and the chunk
                    // is set on the cropped bitmap through its private mNinePatchChunk field;
                    // otherwise the uncropped bitmap is used as it is.
                    if (NinePatch.isNinePatchChunk(buff)) {
                        chunkBitmap = Bitmap.createBitmap(npBitmap, 1, 1, npBitmap.getWidth() - 2, npBitmap.getHeight() - 2);
                        npBitmap.recycle();
                        Field f1 = chunkBitmap.getClass().getDeclaredField("mNinePatchChunk");
                        f1.setAccessible(true);
                        f1.set(chunkBitmap, buff);
                    } else {
                        chunkBitmap = npBitmap;
                    }
                    Drawable idleBg;
                    // Without a chunk the background is a plain stretched bitmap; with one it
                    // becomes a NinePatchDrawable whose padding is read from header offsets 12 to
                    // 24.
                    if (chunkBitmap.getNinePatchChunk() == null) {
                        idleBg = new BitmapDrawable(chunkBitmap);
                    } else {
                        Rect padding = new Rect();
                        byte[] ninePatchChunk = chunkBitmap.getNinePatchChunk();
                        padding.left = MapHelpers.readInt(ninePatchChunk, 12);
                        padding.right = MapHelpers.readInt(ninePatchChunk, 16);
                        padding.top = MapHelpers.readInt(ninePatchChunk, 20);
                        padding.bottom = MapHelpers.readInt(ninePatchChunk, 24);
                        idleBg = new NinePatchDrawable(performContext.getResources(), chunkBitmap, chunkBitmap.getNinePatchChunk(), padding, null);
                    }
                    this.infoWindowBackground = idleBg;
                }
            } catch (Exception exception) {
            }
            if (this.infoWindowView == null) {
                MapDelegate infoWindowListener2 = this.infoWindowListener;
                this.infoWindowView = null;
            }
            if (this.infoWindowView != null) {
                if (this.infoWindowView.getBackground() == null) {
                    this.infoWindowView.setBackgroundDrawable(this.infoWindowBackground);
                }
            } else {
                LinearLayout linearLayout = new LinearLayout(this.context);
                linearLayout.setBackgroundDrawable(this.infoWindowBackground);
                TextView textView = new TextView(this.context);
                textView.setText(markerOverlay.getTitle());
                textView.setTextColor(Color.BLACK);
                TextView subTextView = new TextView(this.context);
                subTextView.setTextColor(Color.BLACK);
                subTextView.setText(markerOverlay.getSnippet());
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.addView(textView);
                linearLayout.addView(subTextView);
                this.infoWindowView = linearLayout;
            }
            ViewGroup.LayoutParams viewLayout = this.infoWindowView.getLayoutParams();
            this.infoWindowView.setDrawingCacheEnabled(true);
            this.infoWindowView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
            AnchorOffset anchorOffset = markerOverlay.getAnchorOffset();
            int layoutWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
            int layoutHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (viewLayout != null) {
                layoutWidth = viewLayout.width;
                layoutHeight = viewLayout.height;
            }
            // The x offset is the negated anchor x plus half the marker width and the y offset the
            // negated anchor y plus 2; the gravity makes the window's bottom centre the reference
            // point.
            MapLayoutParams layoutParams = new MapLayoutParams(layoutWidth, layoutHeight, markerOverlay.getPosition(), (-((int) anchorOffset.offsetX)) + (markerOverlay.getWidth() / 2), -((int) anchorOffset.offsetY) + 2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            // refreshInfoWindowPosition follows this marker when it moves.
            this.infoWindowMarker = infoWindowMarker;
            this.mapContainer.addView(this.infoWindowView, layoutParams);
        }
    }

    /**
     * Picks the finish or change notice for the current camera.
     */
    final void notifyCameraState(boolean finished) {
        CameraPosition position = this.buildCameraPosition();
        if (finished) {
            this.notifyCameraFinish(position);
        } else {
            this.notifyCameraChange(position);
        }
    }

    @Override
    public final void stopMapMotion() {
        if (!this.cameraAnimator.finished) {
            this.cameraAnimator.finished = true;
            if (this.cameraChangeListener != null) {
                this.notifyCameraFinish(this.buildCameraPosition());
            }
            if (this.pendingCallback != null) {
                this.pendingCallback.onCancel();
            }
            this.pendingCallback = null;
        }
        MapUtils.stopPanning(this.keyHandler.panHandler);
        this.keyHandler.moveHandler.stop();
    }

    @Override
    public final void clearMap() {
        try {
            this.clearInfoWindow();
            this.mapEngine.mapLayer.clear();
            this.markerManager.clear();
            this.invalidate();
        } catch (Exception exception) {
            Logger.logError("QMapDelegateImpGLSurfaceView", "QMapDelegateImpGLSurfaceView clear erro" + exception.getMessage());
        }
    }

    @Override
    public final void requestRedraw() {
        this.postInvalidate();
        this.mapContainer.postInvalidate();
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        if (!this.gestureController.isZoomEnabled()) {
            return true;
        }
        if (this.doubleTapZoomEnabled && this.getZoomLevel() < this.getMaxZoom()) {
            PointF centerPoint = new PointF(this.getWidth() / 2, this.getHeight() / 2);
            Logger.logVerboseWithTag("js", "endOutScale");
            MapDrawer drawer = this.mapEngine.mapDrawer;
            this.notifyCameraChange(new CameraPosition(this.getCenterLatLng(), this.getZoomLevel()));
            this.recycleSnapshot();
            this.postInvalidateDelayed(TILE_CACHE_CLEAR_DELAY_MS);
            this.mapEngine.beginZoom();
            this.keyHandler.zoomAt((int) event.getX(), (int) event.getY(), true);
        }
        this.doubleTapPending = true;
        return true;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent event) {
        return false;
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        this.scrolling = false;
        if (!this.doubleTapPending && !this.cameraAnimator.finished) {
            this.cameraAnimator.finished = true;
            if (this.pendingCallback != null) {
                this.pendingCallback.onCancel();
            }
            this.pendingCallback = null;
        }
        this.doubleTapPending = false;
        if (this.touchPoint == null) {
            this.touchPoint = new Point((int) event.getX(), (int) event.getY());
        } else {
            this.touchPoint.set((int) event.getX(), (int) event.getY());
        }
        if (this.mapScale > 0.0F) {
            this.touchPoint.set((int) (event.getX() / this.mapScale), (int) (event.getY() / this.mapScale));
        }
        return true;
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        this.mapEngine.mapModel.setViewSize(this.getWidth(), this.getHeight());
        MapDrawer mapDrawer = this.mapEngine.mapDrawer;
        Matrix drawMatrix = this.drawMatrix;
        this.mapRendered = mapDrawer.draw(canvas);
        if (!this.cameraAnimator.finished) {
            this.uiHandler.sendEmptyMessage(13);
        }
        if (!this.mapLoaded && this.mapRendered) {
            this.uiHandler.sendEmptyMessage(11);
            Logger.logVerboseWithTag("js", "ON_MAP_LOADED");
            this.mapLoaded = true;
        }
        this.mapContainer.refreshLayout();
        // A pending snapshot is captured only on a completed frame; the drawing cache is built and
        // destroyed around each capture.
        if (this.snapshotRequested && this.mapRendered) {
            this.snapshotRequested = false;
            this.setDrawingCacheEnabled(true);
            this.buildDrawingCache();
            Message message = Message.obtain();
            if (this.snapshotRect == null) {
                message.obj = Bitmap.createBitmap(this.getDrawingCache());
            } else {
                message.obj = Bitmap.createBitmap(this.getDrawingCache(), this.snapshotRect.left, this.snapshotRect.top, this.snapshotRect.width(), this.snapshotRect.height());
            }
            message.what = 16;
            this.uiHandler.sendMessage(message);
            this.destroyDrawingCache();
        }
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        this.invalidate();
        this.scrolling = false;
        if (!this.gestureController.isScrollEnabled()) {
            return true;
        }
        // pendingCallback is dropped without onCancel.
        this.pendingCallback = null;
        this.scroller.fling(this.scrollX, this.scrollY, (int) (-velocityX) / 2, (int) (-velocityY) / 2, -Integer.MAX_VALUE, Integer.MAX_VALUE, -Integer.MAX_VALUE, Integer.MAX_VALUE);
        return true;
    }

    @Override
    public final void onFocusChanged(boolean hasFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(hasFocus, direction, previouslyFocusedRect);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (this.mapEngine != null) {
            if (!this.clickEnabled) {
                return false;
            }
            MapDrawer drawer = this.mapEngine.mapDrawer;
            if (!this.keyHandler.onKey(this, keyCode, event)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        if (this.mapEngine != null) {
            if (!this.clickEnabled) {
                return false;
            }
            MapDrawer drawer = this.mapEngine.mapDrawer;
            if (!this.keyHandler.onKey(this, keyCode, event)) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (this.mapEngine != null) {
            MapModel mapModel = this.mapEngine.mapModel;
        }
    }

    @Override
    public final void onLongPress(MotionEvent event) {
        this.scrolling = false;
        // The long-press notice goes to mapLongClickListener. Setting longPressHandled makes
        // onSingleTapUp swallow the tap that ends this press.
        if (this.mapLongClickListener != null) {
            MutableLatLng latLng = new MutableLatLng();
            this.screenToLatLng((int) event.getX(), (int) event.getY(), latLng);
            LatLng clickedLatLng = new LatLng(latLng.latitude, latLng.longitude);
            this.mapLongClickListener.onMapLongClick(clickedLatLng);
            this.longPressHandled = true;
        }
        int markerCount = this.markerManager.markers.size();
        MapDelegate selectedOverlay = null;
        // The search runs from the last marker back, so the last-added match wins; setting i to -1
        // ends the loop at the first hit.
        for (int i = markerCount - 1; i >= 0; i--) {
            MapDelegate overlay = (MapDelegate) this.markerManager.markers.get(i);
            if (overlay.getBounds().contains((int) event.getX(), (int) event.getY())) {
                selectedOverlay = overlay;
                i = -1;
            }
        }
        // A drag starts only with a drag listener and a draggable marker. The marker's screen
        // position is raised 60 pixels and converted back to a position, so the marker jumps above
        // the finger before onMarkerDragStart.
        if (this.markerDragListener != null && selectedOverlay != null) {
            if (selectedOverlay.isDraggable()) {
                this.draggingMarker = new Marker(selectedOverlay);
                LatLng overlayLatLng = this.draggingMarker.getPosition();
                PixelPoint offscreenPoint = new PixelPoint();
                double lat = overlayLatLng.getLatitude();
                double lng = overlayLatLng.getLongitude();
                int zoom = this.mapEngine.mapModel.getZoom();
                MapPoint mapPoint = new MapPoint((int) (((long) (lat * COORDINATE_SCALE_FACTOR))), (int) (((long) (lng * COORDINATE_SCALE_FACTOR))));
                PointF screenPoint = this.projection.toScreenPoint(mapPoint, this.projection.centerPoint, this.projection.origin, this.projection.pixelScales[zoom]);
                offscreenPoint.x = (int) screenPoint.x;
                offscreenPoint.y = (int) screenPoint.y;
                offscreenPoint.y -= 60;
                MutableLatLng latLngTo = new MutableLatLng();
                this.screenToLatLng(offscreenPoint.x, offscreenPoint.y, latLngTo);
                LatLng newLatLng = new LatLng(latLngTo.latitude, latLngTo.longitude);
                this.draggingMarker.setPosition(newLatLng);
                this.markerManager.selectMarker(selectedOverlay);
                this.markerDragListener.onMarkerDragStart(this.draggingMarker);
                this.markerDragActive = true;
            }
        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected final void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    @Override
    protected final Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (this.scaleGestureHelper.scaling || e2.getEventTime() - this.scaleGestureHelper.lastScaleTime < 30) {
            return true;
        }
        if (!this.gestureController.isScrollEnabled()) {
            this.scrolling = false;
            return true;
        }
        this.recycleSnapshot();
        this.scrolling = true;
        int eventX = (int) e2.getX();
        int eventY = (int) e2.getY();
        Logger.logVerboseWithTag("QMapDelegateImpGLSurfaceView", "drag " + e1 + " " + e2);
        // Only move events are divided by mapScale, which keeps them in
        // the same units as the point stored by onDown.
        if (this.mapScale > 0.0F && e2.getAction() != MotionEvent.ACTION_DOWN) {
            Logger.logVerboseWithTag("QMapDelegateImpGLSurfaceView", "aaaaa  " + this.mapScale);
            if (Settings.renderMode == 2 && Settings.density > 1.0F) {
                this.moveMapBy((int) ((float) eventX / this.mapScale), (int) ((float) eventY / this.mapScale));
            } else {
                this.moveMapBy((int) ((float) eventX / this.mapScale), (int) ((float) eventY / this.mapScale));
            }
        } else {
            this.moveMapBy(eventX, eventY);
        }
        this.postInvalidate();
        this.notifyCameraChange(new CameraPosition(this.getCenterLatLng(), this.getZoomLevel()));
        return true;
    }

    @Override
    public final void onShowPress(MotionEvent event) {
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        return false;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        MapDrawer drawer = this.mapEngine.mapDrawer;
        ArrayList gestureListenerList = this.gestureListeners;
        int listenerCount = gestureListenerList.size();
        for (int i = 0; i < listenerCount; i++) {
            GestureDetector.OnGestureListener listener = (GestureDetector.OnGestureListener) gestureListenerList.get(i);
            listener.onSingleTapUp(event);
        }
        this.scrolling = false;
        if (this.longPressHandled) {
            this.longPressHandled = false;
        } else {
            try {
                MapDelegate clickedOverlay;
                if (this.infoWindowView != null) {
                    Rect focusRect = new Rect(this.infoWindowView.getLeft(), this.infoWindowView.getTop(), this.infoWindowView.getRight(), this.infoWindowView.getBottom());
                    MarkerManager markerManager = this.markerManager;
                    // A tap inside the open info window reports the selected marker through
                    // infoWindowClickListener.onInfoWindowClick and stops there. If
                    // infoWindowClickListener is null, the tap falls through to the marker hit test.
                    if (focusRect.contains((int) event.getX(), (int) event.getY()) && this.infoWindowClickListener != null) {
                        clickedOverlay = this.markerManager.selectedMarker;
                        if (clickedOverlay.isClickable()) {
                            Marker marker = new Marker(clickedOverlay);
                            this.infoWindowClickListener.onInfoWindowClick(marker);
                        }
                        return true;
                    }
                }
                // hitTest leaves the hit marker in selectedMarker; a marker that is not clickable
                // is neither reported nor selected.
                if (this.markerManager.hitTest(event)) {
                    clickedOverlay = this.markerManager.selectedMarker;
                    if (clickedOverlay != null) {
                        if (clickedOverlay.isClickable()) {
                            Marker marker = new Marker(clickedOverlay);
                            if (this.markerClickListener != null) {
                                this.markerClickListener.onMarkerClick(marker);
                                this.markerManager.selectMarker(clickedOverlay);
                            } else {
                                this.markerManager.selectMarker(clickedOverlay);
                            }
                        }
                    }
                } else if (this.mapClickListener != null) {
                    MutableLatLng latLng = new MutableLatLng();
                    this.screenToLatLng((int) event.getX(), (int) event.getY(), latLng);
                    this.mapClickListener.onMapClick(new LatLng(latLng.latitude, latLng.longitude));
                    // A map click takes focus and hides the soft keyboard when the input method is
                    // active.
                    this.setFocusable(true);
                    this.setFocusableInTouchMode(true);
                    this.requestFocus();
                    InputMethodManager imm = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(this.getWindowToken(), 0);
                    }
                }
            } catch (Exception exception) {
            }
        }
        return true;
    }

    @Override
    protected final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        Point sizeChangedCenterPoint = new Point();
        sizeChangedCenterPoint.x = width / 2;
        sizeChangedCenterPoint.y = height / 2;
        Projection projection = this.mapEngine.projection;
        projection.setCenterPoint(sizeChangedCenterPoint);
        MapModel model = this.mapEngine.mapModel;
        model.setViewSize(width, height);
        if (this.keyHandler.viewWidth != 0 && this.keyHandler.viewHeight != 0) {
            this.keyHandler.fitToView(this.keyHandler.viewWidth, this.keyHandler.viewHeight);
            this.keyHandler.viewWidth = 0;
            this.keyHandler.viewHeight = 0;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        boolean handled = true;
        // The scale bar fades in over 500 ms on down and fades out on up. This happens even when
        // touch handling below is off.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ScaleBarView scaleBar = this.scaleBarView;
                if (scaleBar.fadeAnimation != null) {
                    scaleBar.fadeAnimation.cancel();
                }
                scaleBar.fadeAnimation = new AlphaAnimation(0.0F, 1.0F);
                scaleBar.fadeAnimation.setDuration(500L);
                scaleBar.fadeAnimation.setFillAfter(true);
                scaleBar.startAnimation(scaleBar.fadeAnimation);
                break;
            case MotionEvent.ACTION_UP:
                this.scaleBarView.fadeOut();
                break;
        }
        if (Settings.touchEnabled && this.mapEngine != null) {
            if (!this.clickEnabled) {
                handled = false;
            } else {
                this.handleTouchEvent(event);
                handled = super.onTouchEvent(event);
            }
        }
        return handled;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    @Override
    public final void takeSnapshot() {
        this.recycleSnapshot();
        this.setDrawingCacheEnabled(true);
        this.buildDrawingCache();
        if (this.getDrawingCache() != null) {
            this.snapshotBitmap = Bitmap.createBitmap(this.getDrawingCache());
        }
        this.destroyDrawingCache();
        this.postInvalidate();
    }

    @Override
    public final void finishCallback() {
        if (this.pendingCallback != null) {
            this.pendingCallback.onFinish();
        }
    }

    @Override
    public final void setClickable(boolean clickable) {
        this.clickEnabled = clickable;
        super.setClickable(clickable);
    }

    public final void refreshInfoWindowPosition() {
        // Moves the open window's anchor to its marker's current position and lays the container
        // out again.
        if (this.infoWindowView != null && this.infoWindowMarker != null) {
            MapLayoutParams layoutParams = (MapLayoutParams) this.infoWindowView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.position = this.infoWindowMarker.getPosition();
            }
            this.mapContainer.refreshLayout();
        }
    }

    /**
     * Called before zooms, scrolls and new snapshots, so a stale bitmap is not kept.
     */
    public final void recycleSnapshot() {
        if (this.snapshotBitmap != null) {
            this.snapshotBitmap.recycle();
            this.snapshotBitmap = null;
        }
    }

    /**
     * Message 15; setScaleBarVisible sends it when the bar is shown.
     */
    protected final void notifyHandlerRefresh() {
        this.uiHandler.sendEmptyMessage(15);
    }

}
