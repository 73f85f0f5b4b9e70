/*
 * Base for dialog fragments. onCreateView inflates layoutId and applies the back-key flag.
 * onViewCreated then applies the outside-touch flag and, when asked, fills mDataBinding. Only
 * after that does it call initView, so initView can read the binding.
 */
package com.garsafen.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import java.lang.reflect.ParameterizedType

/**
 * @param cancelable 返回键能否关闭
 * @param canceledOnTouchOutside 点击外部能否关闭
 */
abstract class AbstractFragmentDialog<B>(
    private val cancelable: Boolean,
    private val canceledOnTouchOutside: Boolean
) : DialogFragment() {

    abstract val layoutId: Int

    /**
     * 为 true 时用 B 的静态 bind(View) 绑定布局
     */
    open val isUseDataBinding: Boolean = false

    var mDataBinding: B? = null

    abstract fun initView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isCancelable = cancelable
        return inflater.inflate(layoutId, container, false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
        if (isUseDataBinding) {
            // B is read from the direct generic superclass of the runtime class, so the concrete
            // dialog must itself extend AbstractFragmentDialog<SomeBinding>; a deeper or raw
            // subclass makes these casts throw.
            val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
            mDataBinding = type.getMethod("bind", View::class.java).invoke(null, view) as B
        }
        initView()
    }
}
