// Stand-in for Epic Fight's animation type (the host mod, served by no registry here); not its code.
package yesman.epicfight.api.animation.types;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.property.AnimationEvent;
import yesman.epicfight.model.armature.HumanoidArmature;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class StaticAnimation {
    public final AnimationAccessor<?> accessor;
    public final HumanoidArmature armature;
    public final float convertTime;
    public final boolean looping;
    private final Map<String, Object> properties = new LinkedHashMap<>();
    private final List<TimedEvent> events = new ArrayList<>();

    private record TimedEvent(float time, AnimationEvent.E0 event) {}

    public StaticAnimation(AnimationAccessor<?> accessor, HumanoidArmature armature, float convertTime, boolean looping) {
        this.accessor = accessor;
        this.armature = armature;
        this.convertTime = convertTime;
        this.looping = looping;
    }

    public void addProperty(String name, Object value) {
        properties.put(name, value);
    }

    public Object getProperty(String name) {
        return properties.get(name);
    }

    public void addEvent(float time, AnimationEvent.E0 event) {
        events.add(new TimedEvent(time, event));
    }

    public float getTotalTime() {
        return 0f;
    }

    /** The host's player in its plainest form: runs the time from {@code from} to {@code to}, firing each event it passes. */
    public void play(LivingEntityPatch wielder, float from, float to) {
        for (TimedEvent e : events) {
            if (e.time() >= from && e.time() < to) {
                e.event().fire(wielder);
            }
        }
    }

    @Override
    public String toString() {
        return accessor.registryName() + " on " + armature.name + ": convertTime=" + convertTime + " looping=" + looping
                + " events at " + events.stream().map(TimedEvent::time).toList() + " " + properties;
    }
}
