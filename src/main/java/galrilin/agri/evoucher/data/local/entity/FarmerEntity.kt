/*
 * Defines the Room table row for one farmer. It combines identity, location, household, land and
 * document-photo fields with sync flags for each photo and for the whole record. Room builds the
 * table schema from this class's constructor properties, so adding, renaming or retyping a
 * property changes the schema.
 */
package galrilin.agri.evoucher.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With no tableName given, Room names the table after the class. The caller supplies the uuid
 * string key, so no two rows can share one. The non-null properties without defaults (uuid,
 * officerId, organizationId, fullName, enrollmentDate, updateDate) must be passed at construction.
 * The rest start at null or at fixed values: languageCode "en", status 1, updateStatus true,
 * envProfile "UAT", and false for every photo-synced flag, syncStatus, isEdited and preApproved.
 * The val properties cannot be reassigned; a changed copy needs copy().
 */
@Entity
data class FarmerEntity(

    @PrimaryKey val uuid: String,
    val officerId: Int,
    val organizationId: Int,
    var organization: String? = null,
    var fullName: String,
    var profileImageUri: String? = null,
    var gender: String? = null,
    var dateOfBirth: Long? = null,
    val enrollmentDate: Long,
    var languageCode: String? = "en",  // Default value
    var updateDate: Long,
    var phoneNumber: String? = null,
    var region: String? = null,
    var zone: String? = null,
    var woreda: String? = null,
    var kebele: String? = null,
    var kebeleId: String? = null,
    var operatingKebeleCode: String? = null,
    var gote: String? = null,
    var nationalId: String? = null,
    var maritalStatus: String? = null,
    var nationalIdPhotoUri: String? = null,
    var kebeleIdPhotoUri: String? = null,
    var landCertificatePhotoUri: String? = null,
    var marriageCertificatePhotoUri: String? = null,
    var nationalIdPhotoSynced: Boolean = false,
    var kebeleIdPhotoSynced: Boolean = false,
    var profilePhotoSynced: Boolean = false,
    var landCertificatePhotoSynced: Boolean = false,
    var marriageCertificatePhotoSynced: Boolean = false,
    var status: Short? = 1,
    var syncDate: Long? = null,
    var syncStatus: Boolean = false,
    var isEdited: Boolean = false,
    var updateStatus: Boolean = true,
    var envProfile: String = "UAT",
    var secondaryPhoneNumber: String? = null,
    var landOwnership: String? = null,
    var farmingType: String? = null,
    var totalFarmlandAsOwner: Double? = null,
    var totalFarmlandAsCropSharing: Double? = null,
    var totalFarmlandAsRented: Double? = null,
    var landCertificationId: String? = null,
    var familySize: Int? = null,
    var numberOfChildren: Int? = null,
    var numberOfFemaleMembers: Int? = null,
    var numberOfMaleMembers: Int? = null,
    var familyMemberOwnsLand: Boolean? = null,
    var sourceOfIncome: String? = null,
    var educationLevel: String? = null,
    var smsStatus: String? = null,
    var preApproved: Boolean = false,
    var lastPsychometricCategory: String? = null
)
