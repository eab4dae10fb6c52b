// Bukkit API stand-in.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class BlockPlaceEvent{
	ItemStack itemInHand;
	/**
	 * Public here; Bukkit reads it through isCancelled().
	 */
	public boolean cancelled;

	public BlockPlaceEvent(Player player){
		itemInHand = player.getItemInHand();
	}

	public ItemStack getItemInHand(){
		return itemInHand;
	}

	public void setCancelled(boolean cancelled){
		this.cancelled = cancelled;
	}
}
