/*
 * A Bukkit plugin that gives each player with the sugarrush.join permission a configured enable
 * item in a configured slot when they join. Right-clicking with the enable or disable item swaps
 * it for the other one and switches walk speed between the configured value and 0.2.
 * SugarIsEnabled holds each player's on/off state: joining sets it to false, each toggle flips it,
 * and quitting removes it. Settings are read from the loaded config at every event rather than
 * cached in fields.
 */
package Core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	
	/**
	 * onPlayerJoin puts false for each joining player and onPlayerQuit removes it.
	 */
	public HashMap<Player, Boolean> SugarIsEnabled = new HashMap<Player, Boolean>();
	
	public void onEnable(){
		// saveDefaultConfig writes the bundled config.yml only if it is absent, and reloadConfig
		// then loads it from disk.
		saveDefaultConfig();
		reloadConfig();
		// Registration is what lets the @EventHandler methods below receive events at all.
		getServer().getPluginManager().registerEvents(this, this);
	    getLogger().info("[SugarRush] Plugin has been enabled");
	}
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event){
		// Walk-Speed is stored as a string and parsed on every interact, so a non-numeric value
		// throws for any click, not only clicks with the item.
		Float WalkSpeed = Float.parseFloat(getConfig().getString("Walk-Speed"));
		
		Player player = event.getPlayer();
		// Item-Slot is 1-based; a value of 1 becomes inventory index 0 where setItem is called.
		Integer InvSlot = getConfig().getInt("Item-Slot");
		// Matching uses only the numeric type id, so any item of either configured type triggers
		// the toggle, whatever its name or data value.
		if ((event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) && (event.getPlayer().getItemInHand().getTypeId() == getConfig().getInt("Enable-Item") || event.getPlayer().getItemInHand().getTypeId() == getConfig().getInt("Disable-Item"))){
			Integer EnableAmount = getConfig().getInt("Enable-Amount");
			Material EnableItem = Material.getMaterial(getConfig().getInt("Enable-Item"));		
			Short ItemData = Short.parseShort(getConfig().getString("Data-Value"));
			ItemStack Sugar = new ItemStack(EnableItem, EnableAmount);
			Sugar.setDurability(ItemData);
			ItemMeta SugarMeta = Sugar.getItemMeta();
			// The '&' has no special meaning in a regex, so replaceAll turns each '&' into the
			// colour-code section sign, just like replace below.
			String SugarNameEnable = getConfig().getString("Enable-Sugar-Name").replaceAll("&", "§");
			SugarMeta.setDisplayName(SugarNameEnable);
			List<String> lore = getConfig().getStringList("Enable-Sugar-Lore");
			ArrayList<String> SugarLoreEnable = new ArrayList<String>();
			for(String s : lore){
				SugarLoreEnable.add(s.replaceAll("&", "§"));	
			}
			lore = getConfig().getStringList("Disable-Sugar-Lore");
			ArrayList<String> SugarLoreDisable = new ArrayList<String>();
			for(String s : lore){
				SugarLoreDisable.add(s.replace("&", "§"));	
			}
			
			Integer DisableAmount = getConfig().getInt("Disable-Amount");
			Material DisableItem = Material.getMaterial(getConfig().getInt("Disable-Item"));
			ItemStack SugarDisable = new ItemStack(DisableItem, DisableAmount);
			Short DisableItemData = Short.parseShort(getConfig().getString("Disable-Data-Value"));
			SugarDisable.setDurability(DisableItemData);
			ItemMeta SugarDisableMeta = SugarDisable.getItemMeta();
			SugarDisableMeta.setDisplayName(getConfig().getString("Disable-Sugar-Name").replaceAll("&", "§"));
			SugarMeta.setLore(SugarLoreEnable);
			SugarDisableMeta.setLore(SugarLoreDisable);
			Sugar.setItemMeta(SugarMeta);
			SugarDisable.setItemMeta(SugarDisableMeta);
			
			// No entry counts as off.
			if(Boolean.TRUE.equals(SugarIsEnabled.get(player))){
				// The player was on, so they get the enable item back and the default speed of
				// 0.2; the return keeps the enable branch below from running.
				player.getInventory().setItem(InvSlot - 1, Sugar);
				player.setWalkSpeed(0.2f);
				SugarIsEnabled.put(player, false);
				return;
			}
			// This branch covers both off and no entry, such as a player present before the plugin
			// was enabled.
			player.getInventory().setItem(InvSlot - 1, SugarDisable);
			player.setWalkSpeed(WalkSpeed);
			SugarIsEnabled.put(player, true);
		}
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event){
		Player player = event.getPlayer();
		Integer InvSlot = getConfig().getInt("Item-Slot");
		// Players without the permission get no item but still get state false and speed 0.2.
		if(player.hasPermission("sugarrush.join")){
			Integer EnableAmount = getConfig().getInt("Enable-Amount");
			Material EnableItem = Material.getMaterial(getConfig().getInt("Enable-Item"));		
			Short ItemData = Short.parseShort(getConfig().getString("Data-Value"));
			ItemStack Sugar = new ItemStack(EnableItem, EnableAmount);
			Sugar.setDurability(ItemData);
			ItemMeta SugarMeta = Sugar.getItemMeta();
			String SugarNameEnable = getConfig().getString("Enable-Sugar-Name").replaceAll("&", "§");
			SugarMeta.setDisplayName(SugarNameEnable);
			List<String> lore = getConfig().getStringList("Enable-Sugar-Lore");
			ArrayList<String> SugarLoreEnable = new ArrayList<String>();
			for(String s : lore){
				SugarLoreEnable.add(s.replaceAll("&", "§"));	
			}
			SugarMeta.setLore(SugarLoreEnable);
			Sugar.setItemMeta(SugarMeta);
			player.getInventory().setItem(InvSlot - 1, Sugar);
		}
		SugarIsEnabled.put(player, false);
		player.setWalkSpeed(0.2f);
	}
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent event){
		// items without a custom name have a null display name, so compare from the config side
		if(getConfig().getString("Enable-Sugar-Name").replaceAll("&", "§").equalsIgnoreCase(event.getItemInHand().getItemMeta().getDisplayName())){
			event.setCancelled(true);
		}else if(getConfig().getString("Disable-Sugar-Name").replaceAll("&", "§").equalsIgnoreCase(event.getItemInHand().getItemMeta().getDisplayName())){
			event.setCancelled(true);
		}
	}
  @EventHandler
  public void onPlayerQuit(PlayerQuitEvent event){
	  // Removing the entry frees the Player object; a rejoin adds a fresh entry through
	  // onPlayerJoin.
	  SugarIsEnabled.remove(event.getPlayer());
  }
}
