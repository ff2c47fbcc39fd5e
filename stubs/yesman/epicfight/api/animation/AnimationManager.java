// Stand-in for Epic Fight's animation registry (the host mod, served by no registry here); not its code.
package yesman.epicfight.api.animation;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

import net.neoforged.bus.api.Event;
import yesman.epicfight.api.animation.types.StaticAnimation;

public final class AnimationManager {
    private static final Map<String, AnimationAccessor<?>> REGISTRY = new LinkedHashMap<>();

    private AnimationManager() {}

    /** Every registered accessor, in id order. */
    public static Collection<AnimationAccessor<?>> animations() {
        return Collections.unmodifiableCollection(REGISTRY.values());
    }

    public static final class AnimationAccessor<A extends StaticAnimation> {
        private final String registryName;
        private final int id;
        private final Function<AnimationAccessor<A>, A> onLoad;
        private A animation;

        private AnimationAccessor(String registryName, int id, Function<AnimationAccessor<A>, A> onLoad) {
            this.registryName = registryName;
            this.id = id;
            this.onLoad = onLoad;
        }

        /** Builds the animation on the first call and keeps it. */
        public A get() {
            if (animation == null) {
                animation = onLoad.apply(this);
            }
            return animation;
        }

        public String registryName() {
            return registryName;
        }

        public int id() {
            return id;
        }
    }

    public static final class AnimationBuilder {
        private final String namespace;

        private AnimationBuilder(String namespace) {
            this.namespace = namespace;
        }

        public <T extends StaticAnimation> AnimationAccessor<T> nextAccessor(String id, Function<AnimationAccessor<T>, T> onLoad) {
            AnimationAccessor<T> accessor = new AnimationAccessor<>(namespace + ":" + id, REGISTRY.size(), onLoad);
            if (REGISTRY.putIfAbsent(accessor.registryName(), accessor) != null) {
                throw new IllegalStateException("already registered: " + accessor.registryName());
            }
            return accessor;
        }
    }

    /** Posted on the mod bus; each mod registers its animations through newBuilder. */
    public static class AnimationRegistryEvent extends Event {
        public void newBuilder(String namespace, Consumer<AnimationBuilder> build) {
            build.accept(new AnimationBuilder(namespace));
        }
    }
}
