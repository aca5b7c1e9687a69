package dev.welvotra.mobhop.logic;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The world columns a hop concerns: where the mob stands, the column ahead of
 * it the hop would clear, and the direction of travel between columns.
 */
@Getter
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public final class HopColumns {

    private final int mobBlockX;

    private final int mobBlockZ;

    private final int obstacleBlockX;

    private final int obstacleBlockZ;

    /** Unit step between columns along x; zero when travel is along z. */
    private final int stepX;

    /** Unit step between columns along z; zero when travel is along x. */
    private final int stepZ;

    /**
     * Picks the column a hop would clear, {@code obstacleReach} past the mob's
     * front edge along its heading. Later columns step along the dominant
     * horizontal axis.
     */
    public static HopColumns createAndGetFor(HopSubject subject, double obstacleReach) {
        // Dividing by the larger component makes the travel measured along the dominant axis; for
        // a heading of (0.6, 0.8) a 1.0 travel becomes 1.25 along the ray.
        double dominant = Math.max(Math.abs(subject.getDirectionX()), Math.abs(subject.getDirectionZ()));
        double travel = subject.getWidth() * 0.5D + obstacleReach;
        double reach = travel / dominant;

        int obstacleBlockX = (int) Math.floor(subject.getX() + subject.getDirectionX() * reach);
        int obstacleBlockZ = (int) Math.floor(subject.getZ() + subject.getDirectionZ() * reach);
        // Ties go to x, so an exact diagonal steps along x.
        boolean alongX = Math.abs(subject.getDirectionX()) >= Math.abs(subject.getDirectionZ());

        return new HopColumns(
                (int) Math.floor(subject.getX()),
                (int) Math.floor(subject.getZ()),
                obstacleBlockX,
                obstacleBlockZ,
                alongX ? (int) Math.signum(subject.getDirectionX()) : 0,
                alongX ? 0 : (int) Math.signum(subject.getDirectionZ()));
    }

    /**
     * Returns the x of the column {@code steps} blocks past the obstacle
     * column along the direction of travel.
     */
    public int getColumnXAt(int steps) {
        // Steps of zero give the obstacle column itself.
        return obstacleBlockX + stepX * steps;
    }

    /**
     * Returns the z of the column {@code steps} blocks past the obstacle
     * column along the direction of travel.
     */
    public int getColumnZAt(int steps) {
        return obstacleBlockZ + stepZ * steps;
    }
}
