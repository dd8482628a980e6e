package unnamed

/** The drag callbacks of BaseRecyclerViewAdapterHelper's draggable module, under the name the app uses. */
typealias ItemDragListener = com.chad.library.adapter.base.listener.OnItemDragListener
