/*
 * Binds one commodity row. setCommodity, or setVariable with id 15, stores a CommodityEntity and
 * sets bit 0x1; invalidateAll sets bit 0x2. executeBindings turns the entity into a cover image, a
 * name, an energy figure, exchanged-count text and an original-energy label. Numbers are joined to
 * fixed text by concatenation, so a null entity still shows zeros. The root layout and
 * exchangedText are held privately here, and the parent binding holds the other views.
 */
package com.gh.gamecenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gh.common.databind.BindingAdapters;
import com.gh.gamecenter.energy.entity.CommodityEntity;

public class CommodityItemBindingImpl extends CommodityItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // These keys fill slots 6 to 11 of the 12-entry bindings array. Those views get no bound
        // values and keep their tags.
        viewIdMap.put(com.gh.gamecenter.R.id.container, 6);
        viewIdMap.put(com.gh.gamecenter.R.id.energyUnit, 7);
        viewIdMap.put(com.gh.gamecenter.R.id.tagTv, 8);
        viewIdMap.put(com.gh.gamecenter.R.id.timerContainer, 9);
        viewIdMap.put(com.gh.gamecenter.R.id.timerIcon, 10);
        viewIdMap.put(com.gh.gamecenter.R.id.timerTv, 11);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView exchangedText;

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x2 before the
     * first pass.
     */
    private long dirtyFlags = -1L;
    public CommodityItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 of the mapped array is the RelativeLayout root and slot 5 is the private
        // exchangedText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }
    private CommodityItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable local fields. The casts must follow the parent
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.coverImage.setTag(null);
        this.energyText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.exchangedText = (android.widget.TextView) bindings[5];
        this.exchangedText.setTag(null);
        this.nameText.setTag(null);
        this.originEnergy.setTag(null);



        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1, since the 0x3 mask in executeBindings treats a new
                // commodity and a full refresh the same.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout's one variable is the commodity (id 15, the one setCommodity notifies).
        if (15 == variableId) {
            // A value of any other type passed for id 15 fails at this cast.
            setCommodity((com.gh.gamecenter.energy.entity.CommodityEntity) variable);
            return true;
        }
        // Any other id leaves the state unchanged and reports false.
        return false;
    }

    @Override
    public void setCommodity(@Nullable com.gh.gamecenter.energy.entity.CommodityEntity Commodity) {
        // Stores the entity first, then sets the flag and notifies property 15, so the scheduled
        // rebind sees this commodity.
        this.mCommodity = Commodity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change made during this pass sets a new
        // bit and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String commodityCoverImage = null;
        java.lang.String commodityName = null;
        java.lang.String commodityEnergyText = null;
        java.lang.String exchangedCountText = null;
        java.lang.String commodityOriginEnergyText = null;
        boolean commodityShowOriginEnergy = false;
        CommodityEntity commodity = mCommodity;

        // The primitives default to 0 when commodity is null. That gives energy text "0",
        // exchanged text 已兑0件 and origin text 0光能, with the origin label hidden.
        if ((dirtyFlags & 0x3L) != 0) {
                int commodityEnergy = 0;
                int commodityTotalExchangeNum = 0;
                int commodityOriginEnergy = 0;

                // Example: energy 120, totalExchangeNum 7 and originEnergy 150 produce "120",
                // "已兑7件" and "150光能".
                if (commodity != null) {
                    // read commodity.coverImage
                    commodityCoverImage = commodity.getCoverImage();
                    // read commodity.showOriginEnergy
                    commodityShowOriginEnergy = commodity.getShowOriginEnergy();
                    // read commodity.energy
                    commodityEnergy = commodity.getEnergy();
                    // read commodity.totalExchangeNum
                    commodityTotalExchangeNum = commodity.getTotalExchangeNum();
                    // read commodity.name
                    commodityName = commodity.getName();
                    // read commodity.originEnergy
                    commodityOriginEnergy = commodity.getOriginEnergy();
                }


                // read ("") + (commodity.energy)
                commodityEnergyText = ("") + commodityEnergy;
                // read ("已兑") + (commodity.totalExchangeNum)
                exchangedCountText = ("已兑") + commodityTotalExchangeNum;
                // read (commodity.originEnergy) + ("光能")
                commodityOriginEnergyText = commodityOriginEnergy + ("光能");
                // read (("已兑") + (commodity.totalExchangeNum)) + ("件")
                exchangedCountText = exchangedCountText + ("件");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImage(this.coverImage, commodityCoverImage);
            TextViewBindingAdapter.setText(this.energyText, commodityEnergyText);
            TextViewBindingAdapter.setText(this.exchangedText, exchangedCountText);
            TextViewBindingAdapter.setText(this.nameText, commodityName);
            // originEnergy is hidden unless showOriginEnergy is true. Its text is still written on
            // every pass, so it is current whenever the view is shown again.
            BindingAdapters.visibleGone(this.originEnergy, Boolean.valueOf(commodityShowOriginEnergy));
            TextViewBindingAdapter.setText(this.originEnergy, commodityOriginEnergyText);
        }
    }

}
