// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack{
	public Material type;
	public int amount;
	short durability;
	ItemMeta meta = new ItemMeta();

	public ItemStack(Material type, int amount){
		this.type = type;
		this.amount = amount;
	}

	public int getTypeId(){
		return type.id;
	}

	public void setDurability(short durability){
		this.durability = durability;
	}

	/**
	 * Returns the live meta, so edits stick; Bukkit returns a copy.
	 */
	public ItemMeta getItemMeta(){
		return meta;
	}

	public void setItemMeta(ItemMeta meta){
		this.meta = meta;
	}
}
