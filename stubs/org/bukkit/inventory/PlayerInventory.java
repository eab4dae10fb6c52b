// Bukkit API stand-in.
package org.bukkit.inventory;

public class PlayerInventory{
	ItemStack[] items = new ItemStack[36];
	/**
	 * Public field here; Bukkit uses getHeldItemSlot().
	 */
	public int heldItemSlot;

	public ItemStack getItem(int slot){
		return items[slot];
	}

	public void setItem(int slot, ItemStack item){
		items[slot] = item;
	}
}
