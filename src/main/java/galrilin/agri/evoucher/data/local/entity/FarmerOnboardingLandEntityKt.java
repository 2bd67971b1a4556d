/*
 * Builds readable labels for onboarding land records and makes them distinct across a list.
 * displayLabel normalises ownership, farming type, crop type, size and certificate, then joins
 * them with " · ". uniqueDisplayLabels calls displayLabel for each land and groups lands that
 * share a label. It then suffixes each land in a shared group with its position, returning a map
 * keyed by land uuid in input order.
 */
package galrilin.agri.evoucher.data.local.entity;

import collections.CollectionUtils;
import collections.EmptyLists;
import collections.JoinUtils;
import collections.ListUtils;
import collections.MapUtils;

import runtime.NullCheckHelper;

import text.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FarmerOnboardingLandEntityKt {

    public static final String displayLabel(FarmerOnboardingLandEntity land) {
        NullCheckHelper.checkParameterNotNull("<this>", land);
        String displayOwnership;
        String landOwnership = land.getLandOwnership();
        // Missing or blank ownership falls back to "Unspecified", so ownership is the one part
        // that is never null.
        if (landOwnership != null) {
            if (StringUtils.isBlank(landOwnership)) {
                landOwnership = null;
            }
            if (landOwnership != null) {
                displayOwnership = landOwnership;
            } else {
                displayOwnership = "Unspecified";
            }
        } else {
            displayOwnership = "Unspecified";
        }

        String farmingType;
        String farmingTypeValue = land.getFarmingType();
        // Farming type and crop type become null when missing or blank, with no default text.
        if (farmingTypeValue == null) {
            farmingType = null;
        } else {
            if (StringUtils.isBlank(farmingTypeValue)) {
                farmingTypeValue = null;
            }
            farmingType = farmingTypeValue;
        }

        String cropType;
        String cropTypeValue = land.getCropType();
        if (cropTypeValue == null) {
            cropType = null;
        } else {
            if (StringUtils.isBlank(cropTypeValue)) {
                cropTypeValue = null;
            }
            cropType = cropTypeValue;
        }

        String displaySize;
        Number farmlandSize = land.getFarmlandSize();
        if (farmlandSize != null) {
            Number number = farmlandSize;
            // Size is shown only when it is greater than zero, formatted with two decimals and the
            // default locale, so 3.456 becomes "3.46 ha"; zero, negative or null sizes give null.
            if (!(number.doubleValue() > 0.0)) {
                number = null;
            }
            if (number != null) {
                double value = ((Number)number).doubleValue();
                displaySize = String.format("%.2f ha", Arrays.copyOf(new Object[]{value}, 1));
            } else {
                displaySize = null;
            }
        } else displaySize = null;

        String certificateRef;
        String certStr = land.getLandCertificationId();
        // A non-blank certificate id gets a prefix, so "A12" becomes "Cert A12"; null or blank ids
        // give null.
        if (certStr != null) {
            if (StringUtils.isBlank(certStr)) {
                certificateRef = null;
            } else {
                certificateRef = "Cert " + certStr;
            }
        } else certificateRef = null;

        // Parts are joined with " · " in a fixed order: ownership, farming type, crop type, size,
        // certificate.
        String parts = JoinUtils.joinToString(
                ListUtils.toList(new String[]{displayOwnership, farmingType, cropType, displaySize, certificateRef}),
                " · ",
                null,
                null,
                0,
                null,
                62);

        return parts;
    }

    public static final Map<String, String> uniqueDisplayLabels(List<FarmerOnboardingLandEntity> lands) {
        NullCheckHelper.checkParameterNotNull("<this>", lands);

        // Group the lands by their base label, keeping insertion order
        Map<String, List<FarmerOnboardingLandEntity>> grouped = new LinkedHashMap<>();
        // The first pass fills every group before any label is written, so the second pass knows
        // each group's final size.
        for (FarmerOnboardingLandEntity land : lands) {
            String key = displayLabel(land);
            List<FarmerOnboardingLandEntity> group = grouped.get(key);
            if (group == null) {
                group = new ArrayList<>();
                grouped.put(key, group);
            }
            group.add(land);
        }

        int capacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault((Iterable)lands));
        // The result map is presized from the land count with a floor of 16.
        Map<String, String> result = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);

        for (FarmerOnboardingLandEntity land : lands) {
            String base = displayLabel(land);

            List<FarmerOnboardingLandEntity> sameGroup = grouped.get(base);
            // Every label was added in the first pass, so this fallback only guards the lookup; an
            // empty group would leave the label without a suffix.
            if (sameGroup == null) {
                sameGroup = (List) EmptyLists.INSTANCE;
            }

            // Labels shared by several lands get a 1-based position suffix
            if (sameGroup.size() > 1) {
                // The position is found by uuid within the group, so two lands both labelled
                // "Owned" become "Owned · #1" and "Owned · #2". Lands sharing a uuid all receive
                // the index of the first match.
                int index = 0;
                Iterator<FarmerOnboardingLandEntity> iterator = ((Iterable)sameGroup).iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        FarmerOnboardingLandEntity it = iterator.next();
                        if (NullCheckHelper.areEqual(it.getUuid(), land.getUuid())) {
                            break;
                        }
                        index++;
                    } else {
                        index = -1;
                        break;
                    }
                }

                base = base + " · #" + (index + 1);
            }

            // The map is keyed by uuid, so a later land with the same uuid replaces the earlier
            // entry.
            result.put(land.getUuid(), base);
        }

        return result;
    }
}
