/*
 * Base class for a premium limit level: an enum level plus a numeric value, where each subclass
 * fixes the enum type.
 */
package pl.dalnevan.dto;

public abstract class PremiumLimitLevelDTO<T extends Enum> {
    public T limitLevel;
    public float limitLevelValue;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PremiumLimitLevelDTO<?> dto = (PremiumLimitLevelDTO<?>) o;

        // Equality needs the same concrete class and equal levels, and limitLevelValue is ignored.
        // So two objects with the same level and values 1.0 and 2.0 are equal, and two objects
        // whose levels are both null are equal too.
        return limitLevel != null ? limitLevel.equals(dto.limitLevel) : dto.limitLevel == null;
    }
}
