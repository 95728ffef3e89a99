/*
 * Drives a two-row screen for choosing functions: row 0 holds a grid of chosen items and row 1 a
 * grid of remaining ones, each a nested RecyclerView with its own adapter. Both lists live here.
 * The close and add callbacks move an item from one list to the other and call
 * notifyDataSetChanged, which rebinds both rows and refills the nested adapters through
 * updateItems. One visibility value, set by setViewsVisibility, switches between two states. While
 * addApplicationText is GONE, tile taps navigate to the item's route. While it is VISIBLE, the
 * badges show and chosen tiles can be dragged to reorder. OnIconActionListener is told when the
 * badges appear and shows the limit prompts.
 */
package com.gh.esp.home.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.esp.commonsdk.model.RouteItemModel;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.home.mvp.ui.widget.product.GridDividerDecoration;
import com.cytelor.esp.home.R;

import java.util.ArrayList;
import java.util.Collections;

public class ProductIconAdapter extends HomeAbstractBaseRecycleViewAdapter {

    /**
     * These two lists are the real state. The nested adapters only hold lists filled from them at
     * bind time, and callers reach them through the getters.
     */
    private ArrayList<RouteItemModel> chosenItems = new ArrayList<>();
    private ArrayList<RouteItemModel> remainItems = new ArrayList<>();

    private OnIconActionListener iconActionListener;
    private ItemTouchHelper itemTouchHelper;

    /**
     * These hold the nested adapters and holders from the most recent bind, so the listeners and
     * setViewsVisibility can reach them outside a bind. Each stays null until its row is first
     * bound.
     */
    private ProductEditorIconAdapter editorAdapter;
    private ProductAdditionIconAdapter additionAdapter;

    private RemainCategoryListViewHolder remainHolder;
    private AlreadyChooseViewHolder alreadyChooseHolder;

    public ProductIconAdapter(Context context) {
        super(context);
    }


    private View createItemView(ViewGroup parent, int resource) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return inflater.inflate(resource, parent, false);
    }

    /**
     * Returns the live list rather than a copy, so callers see moves and reorderings as they
     * happen.
     */
    public ArrayList<RouteItemModel> getRemainItems() {
        return remainItems;
    }

    public ArrayList<RouteItemModel> getChosenItems() {
        return chosenItems;
    }

    /**
     * Switching to GONE also hides the badges in both nested grids. The full refresh then rebinds
     * both rows.
     */
    public void hideChooseView() {
        if (alreadyChooseHolder != null) {
            alreadyChooseHolder.setViewsVisibility(View.GONE);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AlreadyChooseViewHolder) {
            alreadyChooseHolder = (AlreadyChooseViewHolder) holder;
            editorAdapter = null;
            // The nested adapter is created only on this holder's first bind and reused
            // afterwards, so the rebinds after each move keep the same instance.
            if (alreadyChooseHolder.itemList.getAdapter() == null) {
                editorAdapter = new ProductEditorIconAdapter(context);
                alreadyChooseHolder.itemList.setAdapter(editorAdapter);
            } else {
                editorAdapter = (ProductEditorIconAdapter) alreadyChooseHolder.itemList.getAdapter();
            }
            // Runs on every outer rebind, which is how a move between the lists reaches the chosen
            // grid.
            editorAdapter.updateItems(chosenItems);
            // A new listener replaces the old one on each bind. Its callbacks change this
            // adapter's lists, not the nested adapter's list.
            editorAdapter.setOnCloseViewClickListener(new ProductEditorIconAdapter.OnCloseViewClickListener() {
                @Override
                public void onCloseClick(int position) {
                    // At least three functions must stay chosen
                    if (chosenItems.size() == 3) {
                        iconActionListener.showPrompt(context.getResources()
                                .getString(R.string.home_functions_lower_limit_prompt));
                        return;
                    }
                    // Example: with five chosen items, closing position 2 removes that item,
                    // appends it to the end of remainItems and rebinds both rows, leaving four
                    // chosen.
                    RouteItemModel item = chosenItems.get(position);
                    chosenItems.remove(position);
                    remainItems.add(item);
                    notifyDataSetChanged();
                }

                @Override
                public void onSelectedItemClick(int position) {
                    // Navigation happens only while the add-application text is hidden. Once the
                    // badges are shown, a tile tap does nothing.
                    if (alreadyChooseHolder != null && alreadyChooseHolder.isEditable()) {
                        RouteManager.getInstance().navigation(getContext(), chosenItems.get(position)
                                .getRoute());
                    }
                }
            });
            editorAdapter.notifyDataSetChanged();
        } else if (holder instanceof RemainCategoryListViewHolder) {
            remainHolder = (RemainCategoryListViewHolder) holder;
            additionAdapter = null;
            if (remainHolder.categoryList.getAdapter() == null) {
                additionAdapter = new ProductAdditionIconAdapter(context);
                remainHolder.categoryList.setAdapter(additionAdapter);
            } else {
                additionAdapter = (ProductAdditionIconAdapter) remainHolder.categoryList.getAdapter();
            }
            additionAdapter.updateItems(remainItems);
            additionAdapter.setOnRemainItemViewClickListener(new ProductAdditionIconAdapter
                    .OnRemainItemViewClickListener() {
                @Override
                public void onRemainAddClick(int position) {
                    // At most seven functions can be chosen
                    if (chosenItems.size() == 7) {
                        iconActionListener.showPrompt(context.getResources()
                                .getString(R.string.home_functions_upper_limit_prompt));
                        return;
                    }
                    // Example: with six chosen, adding remaining position 0 moves that item to the
                    // end of chosenItems, making seven. A further add then hits the limit and only
                    // shows the prompt.
                    RouteItemModel item = remainItems.get(position);
                    remainItems.remove(position);
                    chosenItems.add(item);
                    notifyDataSetChanged();
                }

                @Override
                public void onRemainItemClick(int position) {
                    if (alreadyChooseHolder != null && alreadyChooseHolder.isEditable()) {
                        RouteManager.getInstance().navigation(getContext(), remainItems.get(position)
                                .getRoute());
                    }
                }

                @Override
                public void onRemainLongClick() {
                    // A long press on a remaining tile shows the badges, just as the add button
                    // does, but only from the state where the add text is hidden.
                    if (alreadyChooseHolder != null && alreadyChooseHolder.isEditable()) {
                        if (iconActionListener != null) {
                            iconActionListener.onAddClick();
                        }
                        alreadyChooseHolder.setViewsVisibility(View.VISIBLE);
                    }
                }
            });
            additionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // The parameter carries the view type, not a row position. getItemViewType only yields 0
        // or 1, so these two cases cover both rows.
        switch (position) {
            case 0:
                return new AlreadyChooseViewHolder(createItemView(parent, R.layout.home_product_editor_icon_item));
            case 1:
                return new RemainCategoryListViewHolder(createItemView(parent, R.layout.home_product_add_icon));
            default:
        }
        return null;
    }


    /**
     * Replaces the contents of both lists without replacing the list objects, so references handed
     * out by the getters stay valid. A null argument leaves that list empty.
     */
    public void setData(ArrayList<RouteItemModel> chosenList, ArrayList<RouteItemModel> remainList) {
        if (chosenItems != null) {
            chosenItems.clear();
        }
        if (remainItems != null) {
            remainItems.clear();
        }
        if (chosenList != null && chosenItems != null) {
            chosenItems.addAll(chosenList);
        }
        if (remainList != null && remainItems != null) {
            remainItems.addAll(remainList);
        }
        notifyDataSetChanged();
    }

    public void setOnIconActionListener(OnIconActionListener listener) {
        this.iconActionListener = listener;
    }

    public class RemainCategoryListViewHolder extends RecyclerView.ViewHolder {
        RecyclerView categoryList;

        RemainCategoryListViewHolder(View itemView) {
            super(itemView);

            categoryList = itemView.findViewById(R.id.rv_remain_list);

            // A four-column grid. Auto-measure lets the nested list take its height from its
            // content inside the outer row.
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 4);
            layoutManager.setAutoMeasureEnabled(true);
            categoryList.addItemDecoration(new GridDividerDecoration(context));
            categoryList.setLayoutManager(layoutManager);
        }
    }

    public class AlreadyChooseViewHolder extends RecyclerView.ViewHolder {

        RecyclerView itemList;
        TextView addButton;
        TextView addApplicationText;
        TextView addPromptText;
        ConstraintLayout addContainer;

        AlreadyChooseViewHolder(View itemView) {
            super(itemView);
            itemList = itemView.findViewById(R.id.rv_functions_item);
            addButton = itemView.findViewById(R.id.tv_function_item_add);
            addApplicationText = itemView.findViewById(R.id.tv_add_application);
            addPromptText = itemView.findViewById(R.id.tv_functions_add_prompt);
            addContainer = itemView.findViewById(R.id.cl_add);

            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 4);
            layoutManager.setAutoMeasureEnabled(true);
            itemList.addItemDecoration(new GridDividerDecoration(context));
            itemList.setLayoutManager(layoutManager);
            // Long presses on chosen tiles either show the badges or, once they are shown, start a
            // drag. Taps are handled by the nested adapter's click listeners instead.
            itemList.addOnItemTouchListener(new HomeOnRecyclerItemClickListener(itemList) {
                @Override
                public void onItemClick(RecyclerView.ViewHolder vh) {

                }

                @Override
                public void onItemLongPress(RecyclerView.ViewHolder vh) {
                    // The first two items do not react to a long press
                    if (vh.getLayoutPosition() == 0 || vh.getLayoutPosition() == 1) {
                        return;
                    }
                    // While the add text is hidden, the first long press only switches state. A
                    // later long press, with the text showing, begins dragging.
                    if (addApplicationText != null && addApplicationText.getVisibility() == View.GONE) {
                        if (iconActionListener != null) {
                            iconActionListener.onAddClick();
                        }
                        setViewsVisibility(View.VISIBLE);
                    } else {
                        itemTouchHelper.startDrag(vh);
                    }
                }
            });


            addButton.setOnClickListener((v) -> {
                if (iconActionListener != null) {
                    iconActionListener.onAddClick();
                }
                setViewsVisibility(View.VISIBLE);
            });

            // A drag-only helper: tiles may be dragged in all four directions, and swiping is off
            // because 0 is passed as the swipe flags.
            itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

                @Override
                public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    super.clearView(recyclerView, viewHolder);
                    viewHolder.itemView.setSelected(false);
                }

                @Override
                public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    final int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
                    return makeMovementFlags(dragFlags, 0);
                }

                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView
                        .ViewHolder target) {
                    // While the add text is hidden, a move is accepted but leaves chosenItems
                    // untouched.
                    if (addApplicationText != null && addApplicationText.getVisibility() == View.GONE) {
                        return true;
                    }
                    int fromPosition = viewHolder.getAdapterPosition();
                    int toPosition = target.getAdapterPosition();
                    // Adjacent swaps shift the dragged item one slot at a time. Example: moving
                    // from 2 to 5 swaps 2-3, 3-4 and 4-5, so the item lands at 5 and the three
                    // items it passed each move back one.
                    if (fromPosition < toPosition) {
                        for (int i = fromPosition; i < toPosition; i++) {
                            Collections.swap(chosenItems, i, i + 1);
                        }
                    } else {
                        for (int i = fromPosition; i > toPosition; i--) {
                            Collections.swap(chosenItems, i, i - 1);
                        }
                    }
                    // Tells the nested grid to animate the tile from its old slot to the new one.
                    itemList.getAdapter().notifyItemMoved(fromPosition, toPosition);
                    return true;
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

                }

                @Override
                public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                    // The selected state marks the tile being dragged, and clearView resets it
                    // when the drag ends.
                    if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                        viewHolder.itemView.setSelected(true);
                    }
                    super.onSelectedChanged(viewHolder, actionState);
                }

            });
            itemTouchHelper.attachToRecyclerView(itemList);
        }

        /**
         * True while addApplicationText is GONE, the state that setViewsVisibility(View.GONE)
         * sets. Only then do clicks navigate and long presses switch state.
         */
        boolean isEditable() {
            return addApplicationText != null && addApplicationText.getVisibility() == View.GONE;
        }

        /**
         * One value drives the whole state. The add text, the prompt and the badges in both nested
         * grids take it directly, while addContainer takes the opposite, so addContainer shows
         * exactly when the rest is hidden.
         */
        void setViewsVisibility(int visibility) {
            if (addApplicationText != null) {
                addApplicationText.setVisibility(visibility);
            }
            if (addPromptText != null) {
                addPromptText.setVisibility(visibility);
            }
            if (addContainer != null) {
                addContainer.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
            }

            if (editorAdapter != null) {
                editorAdapter.setItemVisibility(visibility);
            }
            if (additionAdapter != null) {
                additionAdapter.setItemVisibility(visibility);
            }
        }
    }

    @Override
    public int getItemCount() {
        // There are always two rows, the chosen grid at position 0 and the remaining grid at
        // position 1, each matching its view type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    public interface OnIconActionListener {
        void onAddClick();

        void showPrompt(String msg);
    }
}
