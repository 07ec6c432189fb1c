package com.norsavel.components.information.view

import android.graphics.Color

/**
 * 跟进进度的时间轴，圆点用进度的颜色
 */
class ProgressTimeLineItemDecoration : TimeLineItemDecoration(Color.parseColor("#F46950"))
