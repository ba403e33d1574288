// Stand-in for Minecraft 1.18.2's LivingEntity, not the real game: health, equipment, effects, attack damage.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class LivingEntity extends Entity {
	private final float maxHealth;
	private float health;
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();

	public LivingEntity(Level level, float maxHealth) {
		super(level);
		this.maxHealth = maxHealth;
		this.health = maxHealth;
	}

	public ItemStack m_21205_() {
		return m_6844_(EquipmentSlot.MAINHAND);
	}

	public ItemStack m_21206_() {
		return m_6844_(EquipmentSlot.OFFHAND);
	}

	public ItemStack m_6844_(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.f_41583_);
	}

	/** Host. */
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	public float m_21223_() {
		return health;
	}

	public float m_21233_() {
		return maxHealth;
	}

	public void m_21153_(float health) {
		this.health = Math.max(0, Math.min(health, maxHealth));
	}

	public boolean m_7292_(MobEffectInstance effect) {
		// Replaces any instance of the same effect; the game merges the two instead.
		activeEffects.put(effect.getEffect(), effect);
		return true;
	}

	/** Host: the active instance of that effect, or null. */
	public MobEffectInstance getEffect(MobEffect effect) {
		return activeEffects.get(effect);
	}

	public AttributeInstance m_21051_(Attribute attribute) {
		// Creates a missing attribute; the game returns null for it.
		return attributes.computeIfAbsent(attribute, key -> new AttributeInstance(key.defaultValue));
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Cancelling either event changes nothing here; in Forge a cancelled attack event makes
		// hurt return false, and a cancelled hurt event deals no damage.
		MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount));
		LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
		MinecraftForge.EVENT_BUS.post(hurt);
		m_21153_(health - hurt.getAmount());
		return true;
	}

	/** Host: a jump, as the game starts it. */
	public void jumpFromGround() {
		m_20256_(new Vec3(m_20184_().x(), 0.42, m_20184_().z()));
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
	}

	@Override
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this));
		for (MobEffectInstance effect : List.copyOf(activeEffects.values())) {
			if (!effect.tick(this))
				activeEffects.remove(effect.getEffect(), effect);
		}
	}
}
