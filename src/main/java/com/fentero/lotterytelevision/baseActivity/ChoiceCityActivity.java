/*
 * Screen that shows the province name passed in its launch intent and keeps the province code from
 * the same intent in pCode. onCreate sets the layout and binds the views before reading the
 * intent, then calls initView and initEvent.
 */
package com.fentero.lotterytelevision.baseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v17.leanback.widget.VerticalGridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.adapter.ChoiceCityAdapter;

public class ChoiceCityActivity extends BaseActivity {
    @BindView(R.id.tv_province_name)
    TextView tvProvinceName;
    @BindView(R.id.grid_view)
    VerticalGridView gridView;
    ChoiceCityAdapter adapter;
    /**
     * Starts as an empty string, but getData overwrites it with whatever getStringExtra returns,
     * which is null when the intent has no "provinceCode" extra.
     */
    String pCode = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_city);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because it writes into tvProvinceName.
        getData();
        initView();
        initEvent();
    }

    private void getData() {
        Intent intent = getIntent();
        String provinceName = intent.getStringExtra("provinceName");
        tvProvinceName.setText(provinceName);
        // pCode is only stored here; nothing else in this class reads it.
        pCode = intent.getStringExtra("provinceCode");
    }

    private void initView() {

    }

    private void initEvent() {

    }
}
