/*
 * Runs the fence editing screen. The launching intent supplies a device and, for an existing
 * fence, its fence record, and three shape fragments (circle, polygon, area) are built from them.
 * Only one fragment is shown at a time in the container; switching hides the old one and does not
 * remove it. An existing fence fixes the shape by its type, while a new fence lets the type row
 * open a switch view whose choices swap fragments and turn an arrow. A city search opens a popup
 * whose coordinate is passed to the current fragment, and event-bus messages feed the area popup
 * when one is set.
 */
package com.valrevan.gps.module.fence;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.valrevan.gps.R;
import com.valrevan.gps.bean.Device;
import com.valrevan.gps.bean.FenceManager;
import com.valrevan.gps.constant.AppState;
import com.valrevan.gps.eventbus.MessageEvent;
import com.valrevan.gps.map.base.LatLng;
import com.valrevan.gps.module.fence.base.BaseActivity;
import com.valrevan.gps.util.DecimalUtils;
import com.valrevan.gps.widget.FenceTypeSwitchView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

public class FenceActivity extends BaseActivity {
    @BindView(R.id.typeTv)
    public TextView typeTv;
    @BindView(R.id.fence_typeIv)
    public ImageView fence_typeIv;
    @BindView(R.id.fence_TypeLv)
    public LinearLayout fence_TypeLv;
    @BindView(R.id.fenceTypeSwitchView)
    public FenceTypeSwitchView fenceTypeSwitchView;
    @Nullable
    public Device device;
    @Nullable
    public FenceManager fenceManager;
    @Nullable
    public CircleFragment circleFragment;
    @Nullable
    public PolyFragment polyFragment;
    @Nullable
    public AreaFragment areaFragment;
    /**
     * The fragment now shown: showFragment hides it on the next switch, and the search result is
     * sent to it by its concrete type.
     */
    @Nullable
    public FenceBaseFragment currentFragment;
    /**
     * True when the intent has any non-null "single_car" string extra, whatever its value.
     */
    public boolean singleCar;
    /**
     * Dismissed if showing and dropped in onDestroy; onReceive passes event data to it only while
     * it is non-null.
     */
    @Nullable
    public AreaPop areaPop;

    /**
     * Builds all three fragments up front from the same fence and device, but adds only the one
     * shown; replaceFragment adds the others when first selected. Example: an existing fence with
     * type 1 shows labels[1] and polyFragment. A type other than 0, 1 or 2 shows no fragment and
     * leaves typeTv unchanged. The fence_name array must have at least three entries.
     */
    public final void initTypeView() {
        circleFragment = CircleFragment.newInstance(fenceManager, device);
        polyFragment = PolyFragment.newInstance(fenceManager, device);
        areaFragment = AreaFragment.newInstance(fenceManager, device);
        String[] labels = getResources().getStringArray(R.array.fence_name);
        if (fenceManager != null) {
            // With an existing fence the shape can't change: the row is not clickable, the arrow
            // is hidden, and onViewClicked also returns early for it.
            fence_TypeLv.setClickable(false);
            fence_typeIv.setVisibility(View.GONE);
            switch (fenceManager.type) {
                case 0:
                    typeTv.setText(labels[0]);
                    showFragment(circleFragment);
                    break;
                case 1:
                    typeTv.setText(labels[1]);
                    showFragment(polyFragment);
                    break;
                case 2:
                    typeTv.setText(labels[2]);
                    showFragment(areaFragment);
                    break;
            }
        } else {
            fence_TypeLv.setClickable(true);
            fence_typeIv.setVisibility(View.VISIBLE);
            typeTv.setText(labels[0]);
            showFragment(circleFragment);
        }
    }

    /**
     * Every choice shows its fragment, sets the matching label, hides the switch view and turns
     * the arrow back to 0 degrees.
     */
    public final void initSwitchListener() {
        String[] labels = getResources().getStringArray(R.array.fence_name);
        fenceTypeSwitchView.setComponentClickListener(new FenceTypeSwitchView.TabSelectListener() {
            @Override
            public void onPolygonSelected() {
                showFragment(polyFragment);
                typeTv.setText(labels[1]);
                fenceTypeSwitchView.setVisibility(View.GONE);
                rotateArrow(false);
            }

            @Override
            public void onCircleSelected() {
                showFragment(circleFragment);
                typeTv.setText(labels[0]);
                fenceTypeSwitchView.setVisibility(View.GONE);
                rotateArrow(false);
            }

            @Override
            public void onAreaSelected() {
                showFragment(areaFragment);
                typeTv.setText(labels[2]);
                fenceTypeSwitchView.setVisibility(View.GONE);
                rotateArrow(false);
                // The area list activity is started with type 2 after a 100 ms delay, posted to a
                // Handler on the current thread's looper.
                new Handler().postDelayed(this::launchAreaList, 100);
            }

            private void launchAreaList() {
                Intent intent = new Intent(FenceActivity.this, AreaListActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
    }

    /**
     * true turns the arrow 0 to 180 degrees (picker open), false turns it 180 to 0, about the
     * view's center in 50 ms; fillAfter keeps the final angle after the animation ends.
     */
    public final void rotateArrow(boolean flag) {
        float from, to;
        if (flag) {
            from = 0f;
            to = 180f;
        } else {
            from = 180f;
            to = 0f;
        }
        RotateAnimation rotateAnimation = new RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(50);
        rotateAnimation.setFillAfter(true);
        fence_typeIv.startAnimation(rotateAnimation);
    }

    /**
     * Hides from only if it is added, then shows to if it is already added or else adds it to
     * resId, all in one committed transaction. Nothing is removed, so each fragment keeps its
     * state between switches.
     */
    public final void replaceFragment(int resId, @Nullable Fragment from, @NonNull Fragment to) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (from != null && from.isAdded()) {
            transaction.hide(from);
        }
        if (to.isAdded()) {
            transaction.show(to);
        } else {
            transaction.add(resId, to);
        }
        transaction.commit();
    }

    /**
     * On the first call currentFragment is null, so nothing is hidden.
     */
    public final void showFragment(@NonNull FenceBaseFragment fragment) {
        replaceFragment(R.id.fenceContainer, currentFragment, fragment);
        currentFragment = fragment;
    }

    /**
     * A missing "device" or "geo_id" extra leaves that field null; a null fenceManager sends
     * initTypeView down the new-fence branch.
     */
    public final void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            String temp = intent.getStringExtra("single_car");
            if (temp != null) {
                singleCar = true;
            }
            device = intent.getParcelableExtra("device");
            fenceManager = intent.getParcelableExtra("geo_id");
        }
    }

    public boolean isSingleCar() {
        return singleCar;
    }

    /**
     * initIntent must run before initTypeView, because the fragments are built from device and
     * fenceManager.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fence);
        ButterKnife.bind(this);
        initIntent();
        initTypeView();
        initSwitchListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the global flag AppState.fenceOpen when the screen is destroyed.
        AppState.fenceOpen = false;
        if (areaPop != null) {
            if (areaPop.isShowing()) {
                areaPop.dismiss();
            }
            areaPop = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs on the main thread. The event is cleared only when an area popup took its data;
     * otherwise it is left as it came.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(@NonNull MessageEvent messageEvent) {
        // Only event types 1 and 3 carry data for the area popup
        if (messageEvent.getType() == 1 || messageEvent.getType() == 3) {
            if (areaPop != null) {
                areaPop.updateData(messageEvent.getData());
                messageEvent.clear();
            }
        }
    }

    /**
     * The type row toggles the switch view, and the arrow follows its new state: opening turns it
     * 0 to 180 degrees, closing turns it back.
     */
    @OnClick({R.id.fence_TypeLv, R.id.closeView})
    public void onViewClicked(@NonNull View v) {
        switch (v.getId()) {
            case R.id.fence_TypeLv:
                if (fenceManager != null) {
                    return;
                }
                fenceTypeSwitchView.setVisibility(fenceTypeSwitchView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                rotateArrow(fenceTypeSwitchView.getVisibility() == View.VISIBLE);
                break;
            case R.id.closeView:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Handles the IME send action or an Enter key-down and returns true for either; any other
     * action returns false. Empty text shows a prompt toast and opens no search.
     */
    @OnEditorAction(R.id.city)
    public boolean onSearch(TextView v, int actionId, @Nullable KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND
                || event != null
                && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                && KeyEvent.ACTION_DOWN == event.getAction()) {
            String city = v.getText().toString();
            if (TextUtils.isEmpty(city)) {
                showToast(getString(R.string.please_input_city));
            } else {
                SearchPop searchPop = new SearchPop(this, city, new SearchPop.SearchResultListener() {
                    @Override
                    public void onComplete() {
                        hideProgress();
                    }

                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onResult(double lat, double lng) {
                        // Both coordinates pass through DecimalUtils.round first. The circle gets
                        // the point as its center, the polygon resets to it, and the area clears
                        // and moves there; a null currentFragment takes no action.
                        LatLng latLng = new LatLng();
                        latLng.setLat(DecimalUtils.round(lat));
                        latLng.setLon(DecimalUtils.round(lng));
                        if (currentFragment instanceof CircleFragment) {
                            ((CircleFragment) currentFragment).setCenterPoint(latLng);
                        } else if (currentFragment instanceof PolyFragment) {
                            ((PolyFragment) currentFragment).resetToPoint(latLng);
                        } else if (currentFragment instanceof AreaFragment) {
                            ((AreaFragment) currentFragment).clearAndMoveTo(latLng);
                        }
                    }
                });
                // The search popup is anchored at the bottom of the window's decor view.
                searchPop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
            return true;
        }
        return false;
    }
}
