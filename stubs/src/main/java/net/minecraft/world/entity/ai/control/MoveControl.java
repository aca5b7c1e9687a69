package net.minecraft.world.entity.ai.control;

/**
 * Stand-in for Minecraft's move control: the point a mob's path-finding currently walks to.
 */
public class MoveControl {

    private boolean wanted;
    private double wantedX;
    private double wantedZ;

    /**
     * Drops y and speed, which Minecraft keeps.
     */
    public void setWantedPosition(double x, double y, double z, double speed) {
        wanted = true;
        wantedX = x;
        wantedZ = z;
    }

    public boolean hasWanted() {
        return wanted;
    }

    public double getWantedX() {
        return wantedX;
    }

    public double getWantedZ() {
        return wantedZ;
    }
}
