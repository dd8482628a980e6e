/*
 * Lets the user reorder a RecyclerView by long-pressing an item and dragging it, with swiping
 * disabled. attachDragSwipe builds an ItemTouchHelper callback that picks drag directions from the
 * layout manager. On every move step the callback shifts the caller's list and then notifies the
 * adapter, so the list passed in must be the one the adapter reads its items from. The helper
 * keeps no state of its own; everything lives in the attached callback.
 */
package com.xm.bk.category.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public class ItemDragSwipeHelper {

    /**
     * 添加长按拖动排序功能
     * @param recyclerView RV 列表
     * @param adapter 数据适配器，移动后通知刷新
     * @param list 数据，拖动时交换位置
     * @param <T> 数据类型
     */
    public static <T> void attachDragSwipe(RecyclerView recyclerView, final RecyclerView.Adapter adapter, final List<T> list) {

        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {


            /**
             * 返回可以拖动的方向
             * 网格：上下左右，线性：左右
             * 不支持侧滑
             */
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                // GridLayoutManager extends LinearLayoutManager, so the grid test must come first
                // or grids would only get left and right.
                if (manager instanceof GridLayoutManager) {
                    final int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                } else if (manager instanceof LinearLayoutManager) {
                    final int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                }
                // Any other layout manager gets no flags, so its items cannot be dragged at all.
                return 0;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder targetViewHolder) {
                //得到当拖拽的viewHolder的Position
                int fromPosition = viewHolder.getAdapterPosition();
                //拿到当前拖拽到的目标item的Position
                int toPosition = targetViewHolder.getAdapterPosition();
                // Adjacent swaps move the dragged item while shifting the items in between by one
                // place; for example, from 1 to 4 swaps (1,2), (2,3), (3,4), so the item lands at
                // 4 and the old items 2 to 4 move to 1 to 3.
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(list, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(list, i, i - 1);
                    }
                }
                //移动
                adapter.notifyItemMoved(fromPosition, toPosition);
                // Returning true reports that the move was applied, so ItemTouchHelper carries on
                // the drag from the target position.
                return true;
            }

            // Left empty because the swipe flags are 0 in both branches above, so no swipe can
            // start.
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }


            //当前ViewHolder被选中
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
            }

            //拖动结束
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
            }

            //允许被拖拽
            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

        };


        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        // Attaching registers the helper's touch handling on recyclerView, after which a long
        // press on an item starts a drag.
        touchHelper.attachToRecyclerView(recyclerView);
    }
}
