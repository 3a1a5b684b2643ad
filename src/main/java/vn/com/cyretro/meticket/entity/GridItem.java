/*
 * A list item with a title, SelectItem values, a selected flag and a selected position, which
 * reports view type 1.
 */
package vn.com.cyretro.meticket.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import vn.com.cyretro.meticket.base.BaseItem;

public class GridItem extends BaseItem{
    public String title;
    public List<SelectItem> value;
    public boolean isSelected;
    public int selectedPosition;

    public GridItem(String title, List<SelectItem> values){
        this.title = title;
        //Copy list
        Type founderSetType = new TypeToken<List<SelectItem>>() {}.getType();
        Gson gson = new Gson();
        this.value = gson.fromJson(gson.toJson(values), founderSetType);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public String getTitle() {
        return title;
    }

    public List<SelectItem> getValue() {
        return value;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stores the reference itself, without the copy that the constructor makes.
     */
    public void setValue(List<SelectItem> value) {
        this.value = value;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }
}
