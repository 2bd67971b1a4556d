/*
 * Models a customer record exchanged as JSON through Gson, covering identity, the administrative
 * location fields, household and farmland figures, and nested lists of lands, bank accounts and
 * pre-approvals. Each property is bound to its JSON key by a SerializedName annotation. Renaming a
 * Kotlin property therefore leaves the wire format unchanged, but editing an annotation value
 * changes it. Every property is nullable, so a key that is absent from the payload yields null
 * instead of making parsing fail.
 */
package galrilin.agri.evoucher.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Every default here is null, so a missing key ends up null whether or not Gson runs the
 * constructor, and Kotlin callers may simply omit those arguments. Note that enrollmentDate reads
 * the all-lowercase key "enrollmentdate". For preApproved and preApprovals, parsing accepts either
 * the camelCase key or the snake_case alternate, while serialization always writes the camelCase
 * value.
 */
data class Customer(
    @SerializedName("uuid") val uuid: String?,
    @SerializedName("fullName") val fullName: String?,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("fatherName") val fatherName: String? = null,
    @SerializedName("grandFatherName") val grandFatherName: String? = null,
    @SerializedName("gender") val gender: String?,
    @SerializedName("dateOfBirth") val dateOfBirth: Long?,
    @SerializedName("enrollmentdate") val enrollmentDate: Long?,
    @SerializedName("organizationId") val organizationId: Int?,
    @SerializedName("organization") val organization: String?,
    @SerializedName("languageCode") val languageCode: String?,
    @SerializedName("phoneNumber") val phoneNumber: String?,
    @SerializedName("region") val region: String?,
    @SerializedName("zone") val zone: String?,
    @SerializedName("woreda") val woreda: String?,
    @SerializedName("kebele") val kebele: String?,
    @SerializedName("kebeleId") val kebeleId: String?,
    @SerializedName("kebeleCode") val kebeleCode: String? = null,
    @SerializedName("gote") val gote: String?,
    @SerializedName("nationalId") val nationalId: String?,
    @SerializedName("maritalStatus") val maritalStatus: String?,
    @SerializedName("status") val status: Short?,
    @SerializedName("smsStatus") val smsStatus: String? = null,
    @SerializedName("secondaryPhoneNumber") val secondaryPhoneNumber: String? = null,

    @SerializedName("landOwnership") val landOwnership: String? = null,
    @SerializedName("farmingType") val farmingType: String? = null,
    @SerializedName("totalFarmlandAsOwner") val totalFarmlandAsOwner: Double? = null,
    @SerializedName("totalFarmlandAsCropSharing") val totalFarmlandAsCropSharing: Double? = null,
    @SerializedName("totalFarmlandAsRented") val totalFarmlandAsRented: Double? = null,
    @SerializedName("landCertificationId") val landCertificationId: String? = null,
    @SerializedName("familySize") val familySize: Int? = null,
    @SerializedName("numberOfChildren") val numberOfChildren: Int? = null,
    @SerializedName("numberOfFemaleMembers") val numberOfFemaleMembers: Int? = null,
    @SerializedName("numberOfMaleMembers") val numberOfMaleMembers: Int? = null,
    @SerializedName("familyMemberOwnsLand") val familyMemberOwnsLand: Boolean? = null,
    @SerializedName("sourceOfIncome") val sourceOfIncome: String? = null,
    @SerializedName("educationLevel") val educationLevel: String? = null,
    @SerializedName("lands") val lands: List<CustomerLand>? = null,
    @SerializedName("bankAccounts") val bankAccounts: List<CustomerBankAccount>? = null,
    @SerializedName(value = "preApproved", alternate = ["pre_approved"])
    val preApproved: Boolean? = null,
    @SerializedName(value = "preApprovals", alternate = ["pre_approvals"])
    val preApprovals: List<CustomerPreApproval>? = null
)
