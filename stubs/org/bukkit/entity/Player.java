// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player{
	boolean op;
	PlayerInventory inventory = new PlayerInventory();
	public float walkSpeed = 0.2f;

	public Player(boolean op){
		this.op = op;
	}

	/**
	 * Ignores the permission name; Bukkit checks the named permission.
	 */
	public boolean hasPermission(String permission){
		return op;
	}

	public PlayerInventory getInventory(){
		return inventory;
	}

	public ItemStack getItemInHand(){
		ItemStack item = inventory.getItem(inventory.heldItemSlot);
		return item == null ? new ItemStack(Material.AIR, 0) : item;
	}

	public void setWalkSpeed(float walkSpeed){
		this.walkSpeed = walkSpeed;
	}
}
