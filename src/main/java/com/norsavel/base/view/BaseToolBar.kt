/*
 * Inflates a data-binding toolbar layout and overlays it on the activity's content frame. Binding
 * happens during construction. attach() must follow setContentView: it appends the toolbar, then
 * pushes the first content child down by the toolbar's height.
 */
package com.norsavel.base.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * toolBar视图基础
 */
abstract class BaseToolBar<VB : ViewDataBinding, T : BaseToolBar.Builder>(protected val builder:T) {
    protected var viewBinding:VB?=null
    private val contentView:ViewGroup= builder.activity.findViewById<ViewGroup>(android.R.id.content)

    init {
        onCreate()
    }

    private fun onCreate(){
        // Inflating with contentView as parent but not attaching gives FrameLayout params without
        // adding the view; initView runs afterwards, so viewBinding can be read there.
        viewBinding= DataBindingUtil.bind(LayoutInflater.from(builder.activity).inflate(getLayoutResId(),contentView,false))
        initView()
    }
    protected open fun initView(){}

    @LayoutRes
    protected abstract fun getLayoutResId():Int

    fun attach(){
        if(contentView.childCount==0){
            throw RuntimeException("cannot attach ToolBar before setContentView")
        }
        val v=viewBinding?.root ?: return
        contentView.addView(v)
        // Push the page content below the toolbar once its height is known
        v.post {
            // Index 0 is the page set by setContentView, since the toolbar was appended after it.
            val parent=contentView.getChildAt(0)
            val lp=parent.layoutParams as FrameLayout.LayoutParams
            // The height is added on each call, so attaching twice with a 56px toolbar gives a
            // 112px margin.
            lp.topMargin += v.height
            contentView.getChildAt(0).layoutParams=lp
        }
    }

    fun getRootView():View?{
        return viewBinding?.root
    }



    abstract class Builder(val activity:AppCompatActivity){
        abstract fun build():BaseToolBar<*,*>
    }

}
