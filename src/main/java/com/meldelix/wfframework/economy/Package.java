/*
 * Mutable model of one store package: display text, coin cost, sale and new flags, item type,
 * thumbnail, tab placement, priority, contained products and real-money pricing. PackageMapper
 * fills most fields through the constructor. The localized cost, currency code, price amount and
 * validated flag are not constructor arguments, so they stay null, 0.0 or false until their
 * setters are called.
 */
package com.meldelix.wfframework.economy;

import android.support.annotation.DrawableRes;

import com.meldelix.wfframework.inventory.InventoryItemType;

import java.util.List;

public class Package {

    private String displayName;
    private String packageIdentifier;
    private long coinCost;
    private boolean isOnSale;
    private boolean isNew;
    private InventoryItemType type;
    /**
     * Drawable resource ID resolved from the thumbnail name; PackageMapper stores -1 here for a
     * name PackageThumbnailImage does not know, and -1 is not a drawable resource.
     */
    @DrawableRes private int thumbnailImage;
    /**
     * Raw thumbnail name as received, kept alongside the resolved resource.
     */
    private String thumbnailImageId;
    private StoreTabEnum tab;
    private StoreSubtab subtab;
    private int storePriority;
    private List<Product> products;
    private String mtxIdentifier;   // MTX ID; set for IAP packages
    private String localizedCost;
    private String usdCost;
    private String currencyCode;
    private double priceAmount;
    /**
     * False unless setValidated changes it; the constructor does not set it.
     */
    private boolean validated;

    public String displayName() {
        return displayName;
    }

    public String packageIdentifier() {
        return packageIdentifier;
    }

    public long coinCost() {
        return coinCost;
    }

    public boolean isOnSale() {
        return isOnSale;
    }

    public boolean isNew() {
        return isNew;
    }

    /**
     * PackageMapper derives this from the identifier of the package's first product.
     */
    public InventoryItemType type() {
        return type;
    }

    /**
     * Example: a null or empty MTX identifier gives false, and any other identifier gives true,
     * whatever the coin cost.
     */
    public boolean isIAP() {
        return mtxIdentifier != null && !mtxIdentifier.isEmpty();
    }

    @DrawableRes
    public int thumbnailImage() {
        return thumbnailImage;
    }

    public String thumbnailImageId() {
        return thumbnailImageId;
    }

    public StoreTabEnum tab() {
        return tab;
    }

    public StoreSubtab subtab() {
        return subtab;
    }

    public int storePriority() {
        return storePriority;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by every holder of this
     * package.
     */
    public List<Product> products() {
        return products;
    }

    public String mtxIdentifier() {
        return this.mtxIdentifier;
    }

    public String localizedCost() {
        return localizedCost;
    }

    /**
     * Returns the USD cost string exactly as given to the constructor or setUSDCost; no formatting
     * or conversion happens here.
     */
    public String USDCost() {
        return usdCost;
    }

    public String currencyCode() {
        return currencyCode;
    }

    public double priceAmount() {
        return priceAmount;
    }

    public boolean validated() {
        return validated;
    }

    //// Setters
    public void setDisplayName(String displayName) { this.displayName = displayName; }

    public void setPackageIdentifier(String packageIdentifier) { this.packageIdentifier = packageIdentifier; }

    public void setCoinCost(long coinCost) { this.coinCost = coinCost; }

    public void setIsOnSale(boolean isOnSale) { this.isOnSale = isOnSale; }

    public void setIsNew(boolean isNew) { this.isNew = isNew; }

    public void setType(InventoryItemType type) { this.type = type; }

    public void setThumbnailImage(int thumbnailImage) { this.thumbnailImage = thumbnailImage; }

    public void setTab(StoreTabEnum tab) { this.tab = tab; }

    public void setSubtab(StoreSubtab subtab) { this.subtab = subtab; }

    public void setSubtab(int storePriority) { this.storePriority = storePriority; }

    public void setProducts(List<Product> products) { this.products = products; }

    public void setMtxIdentifier(String mtxIdentifier) { this.mtxIdentifier = mtxIdentifier; }

    public void setLocalizedCost(String localizedCost) { this.localizedCost = localizedCost; }

    public void setUSDCost(String usdCost) { this.usdCost = usdCost; }

    public void setCurrencyCode(String currencyCode) { this.currencyCode = currencyCode; }

    public void setPriceAmount(double priceAmount) { this.priceAmount = priceAmount; }

    public void setValidated(boolean validated) { this.validated = validated; }

    //// Constructor
    public Package(String displayName,
                   String packageIdentifier,
                   long coinCost,
                   boolean isOnSale,
                   boolean isNew,
                   InventoryItemType type,
                   @DrawableRes int thumbnailImage,
                   String thumbnailImageId,
                   StoreTabEnum tab,
                   StoreSubtab subtab,
                   int storePriority,
                   String mtxIdentifier,
                   String usdCost,
                   List<Product> products) {
        // Assigns each argument to the field of the same name; fields without a constructor
        // argument keep their defaults.
        this.displayName = displayName;
        this.packageIdentifier = packageIdentifier;
        this.coinCost = coinCost;
        this.isOnSale = isOnSale;
        this.isNew = isNew;
        this.type = type;
        this.thumbnailImage = thumbnailImage;
        this.thumbnailImageId = thumbnailImageId;
        this.tab = tab;
        this.subtab = subtab;
        this.storePriority = storePriority;
        this.products = products;
        this.mtxIdentifier = mtxIdentifier;
        this.usdCost = usdCost;
    }
}
