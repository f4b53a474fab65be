/*
 * Main screen hosting three tab fragments in a ViewPager2, with one radio button per tab kept in
 * step both ways. Tapping a button sets the page, and swiping to a page checks its button. The
 * fragment list and the button list are filled in the same order, so an index means the same tab
 * in both. onCheckedChangeListener is a field initialized at construction, so it already exists
 * when initView attaches it.
 */
package com.normerix.model.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.normerix.model.R;
import com.normerix.model.databinding.ActivityMainBinding;
import com.normerix.model.ui.adapter.MainPager2Adapter;
import com.normerix.model.ui.mime.main.fra.MyMainFragment;
import com.normerix.model.ui.mime.main.fra.OneMainFragment;
import com.normerix.model.ui.mime.main.fra.TwoMainFragment;
import com.viterbi.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainContract.Presenter> implements MainContract.View{


    /**
     * Index-aligned with mFragmentList; onPageSelected looks up the button by page position.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();

    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private MyMainFragment myFra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();

        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(myFra);
        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbMy);
        MainPager2Adapter adapter = new MainPager2Adapter(mContext, mFragmentList);
        // With three pages, a limit of 3 keeps every page within reach of any other, so switching
        // tabs does not rebuild them.
        binding.mainPage.setOffscreenPageLimit(3);
        binding.mainPage.setAdapter(adapter);

        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // position indexes radiobuttons directly, so a page without a matching button
                // would throw IndexOutOfBoundsException here.
                RadioButton radioButton = radiobuttons.get(position);
                // The listener is detached while the button is checked, so the programmatic check
                // does not call setCurrentItem back from inside the page callback. It is
                // reattached right after.
                radioButton.setOnCheckedChangeListener(null);
                radioButton.setChecked(true);
                radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });
        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only a button becoming checked moves the pager; unchecked events are ignored.
            if (isChecked) {
                switch (buttonView.getId()) {
                    // Ids map to page indexes 0, 1 and 2, matching the order the fragments were
                    // added in initView.
                    case R.id.rb_one:
                        binding.mainPage.setCurrentItem(0);
                        break;
                    case R.id.rb_two:
                        binding.mainPage.setCurrentItem(1);
                        break;
                    case R.id.rb_my:
                        binding.mainPage.setCurrentItem(2);
                        break;
                }
            }
        }
    };



    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void networkstateChange(boolean isConnect) {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
