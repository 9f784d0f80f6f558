// Stand-in for Media3's MediaPeriodId: identifies a media period by its period uid.
package source;

public record PeriodId(Object periodUid) {
}
