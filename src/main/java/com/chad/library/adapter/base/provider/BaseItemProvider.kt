package com.chad.library.adapter.base.provider

import PicoMorphoGrand.ItemViewCreator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference

/**
 *
 * If you want to use a multiple type adapter, use
 * [com.chad.library.adapter.base.BaseProviderMultiAdapter].
 *
 */
abstract class BaseItemProvider<T> {

    /**
     * Reading this before it has been assigned throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * Held weakly so this provider does not keep the adapter alive; getAdapter returns null before
     * setAdapter or once the adapter is collected.
     */
    private var adapterRef: WeakReference<BaseProviderMultiAdapter<T>>? = null

    /**
     * Created on first access only. NONE mode does no locking, so these lists must be touched from
     * a single thread.
     */
    private val clickViewIdsLazy = lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }

    private val longClickViewIdsLazy = lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }

    open fun getAdapter(): BaseProviderMultiAdapter<T>? {
        return adapterRef?.get()
    }

    fun setAdapter(adapter: BaseProviderMultiAdapter<T>) {
        this.adapterRef = WeakReference(adapter)
    }

    /**
     * itemView type
     */
    abstract fun itemViewType(): Int

    /**
     * item layout resource id, used by [createViewHolder]
     */
    @LayoutRes
    abstract fun layoutId(): Int

    private val clickViewIdsList: ArrayList<Int>
        get() = clickViewIdsLazy.value
    private val longClickViewIdsList: ArrayList<Int>
        get() = longClickViewIdsLazy.value

    /**
     * Exposes the live backing list, not a copy, so changes made by callers change this provider's
     * ids.
     */
    val clickViewIds: ArrayList<Int>
        get() = clickViewIdsList

    val longClickViewIds: ArrayList<Int>
        get() = longClickViewIdsList

    /**
     * The callback will be called immediately after ViewHolder was created.
     * You can set some listener or do other initialization here.
     *
     * @param viewHolder will be created,after [createViewHolder].
     * @param viewType   view type
     */
    open fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {}

    /**
     * after [createViewHolder]
     */
    open fun onViewAttachedToWindow(holder: BaseViewHolder) {}

    /**
     * after [createViewHolder]
     */
    open fun onViewDetachedFromWindow(holder: BaseViewHolder) {}

    /**
     * The callback will be called when view was created.
     * if you have more special logic, can override on [onViewHolderCreated].
     */
    open fun createViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The item view is always built from layoutId(); viewType is not used here.
        return BaseViewHolder(ItemViewCreator.create(parent, layoutId()))
    }

    abstract fun convert(helper: BaseViewHolder, item: T)

    /**
     * If you want to use payload,you can override this method instead of the [convert].
     * if onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position, List payloads) was called,
     * this method will be called.
     */
    open fun convertPayloads(helper: BaseViewHolder, item: T, payloads: List<Any>) {}

    /**
     * Called when a view created by this adapter has been clicked.
     * trigger post click views
     *
     */
    open fun onItemClick(helper: BaseViewHolder, view: View, data: T, position: Int) {
    }

    /**
     * callback method to be invoked when an item in this view has been
     * click and held
     */
    open fun onItemLongClick(
        helper: BaseViewHolder,
        view: View,
        data: T,
        position: Int
    ): Boolean {
        // False leaves the long click unconsumed.
        return false
    }

    /**
     * Called when a view created by this adapter has been clicked.
     * If 不想 trigger post click views, can override this method.
     *
     * @param view The view that was clicked.
     * @param data The data corresponding to this view.
     */
    open fun onItemChildClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    /**
     * Implement this method and use the helper to adjust the correspond child view
     * when an child in this view has been clicked and held
     */
    open fun onItemChildLongClick(
        helper: BaseViewHolder,
        view: View,
        data: T,
        position: Int
    ): Boolean {
        return false
    }


    /**
     * add the child ids which you want trigger click event
     *
     * @param viewId the view id of child
     */
    fun addClickViewIds(@IdRes vararg viewId: Int) {
        // Ids are appended in call order. Duplicates are kept, and nothing here removes an id.
        for (id in viewId) {
            clickViewIdsList += id
        }
    }

    /**
     * add the child ids which you want trigger long click event
     *
     * @param viewId the view id of child
     */
    fun addLongClickViewIds(@IdRes vararg viewId: Int) {
        for (id in viewId) {
            longClickViewIdsList += id
        }
    }

}
