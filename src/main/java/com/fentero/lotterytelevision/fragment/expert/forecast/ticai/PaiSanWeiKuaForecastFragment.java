package com.fentero.lotterytelevision.fragment.expert.forecast.ticai;

import com.fentero.lotterytelevision.fragment.expert.forecast.fucai.SanDWeiKuaForecastFragment;

/**   排三尾跨：与3D尾跨同一视图、同一事件
 */

public class PaiSanWeiKuaForecastFragment extends SanDWeiKuaForecastFragment {
}
