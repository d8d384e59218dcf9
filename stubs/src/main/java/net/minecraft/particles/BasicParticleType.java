// Stand-in for Minecraft's BasicParticleType, a particle with no options.
package net.minecraft.particles;

public class BasicParticleType extends ParticleType<BasicParticleType> {
    public BasicParticleType(boolean alwaysShow) {
    }
}
