/*
 * Maps a stored onboarding land record onto the FarmerLand upload request, field by field.
 */
package galrilin.agri.evoucher.data.remote.model;

import java.util.Objects;

import galrilin.agri.evoucher.data.local.entity.FarmerOnboardingLandEntity;

public final class FarmerLandUploadRequestKt {

    public static final FarmerLand toRequest(FarmerOnboardingLandEntity entity) {
        Objects.requireNonNull(entity, "<this>");
        Double farmlandSize;
        // String.valueOf turns a null text field into the literal string "null", while a null
        // farmland size is sent as 0.0.
        return new FarmerLand(
                entity.getUuid(),
                String.valueOf(entity.getLandOwnership()),
                String.valueOf(entity.getFarmingType()),
                (farmlandSize = entity.getFarmlandSize()) != null ? farmlandSize.doubleValue() : 0.0d,
                String.valueOf(entity.getLandCertificationId()),
                String.valueOf(entity.getCropType())
        );
    }
}
