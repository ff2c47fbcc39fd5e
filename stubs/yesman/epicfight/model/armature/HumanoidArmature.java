// Stand-in for Epic Fight's armature (the host mod, served by no registry here); not its code.
package yesman.epicfight.model.armature;

public class HumanoidArmature {
    /** The biped armature that the host provides. */
    public static final HumanoidArmature BIPED = new HumanoidArmature("biped");

    public final String name;

    public HumanoidArmature(String name) {
        this.name = name;
    }
}
