/*
 * Converts model objects to JSON and back with Gson, choosing the Gson target type from the simple
 * name of the class a caller passes in. A shared GsonBuilder is set up once, with a date pattern,
 * when the class loads, and every serialize or deserialize call builds a fresh Gson from it.
 * Deserialization goes through two lookup chains. Each one compares the requested class's simple
 * name, ignoring case, against literal names, and returns a TypeToken type for either one model or
 * a List of that model. A name that matches nothing yields Object or List<Object>. The two chains
 * are kept by hand and do not hold the same set of names.
 */
package io.swagger.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.swagger.client.model.ALLCarMakeData;
import io.swagger.client.model.ALLCarModelData;
import io.swagger.client.model.AddressData;
import io.swagger.client.model.AddressesData;
import io.swagger.client.model.AvailabilityData;
import io.swagger.client.model.AvailabilityDayData;
import io.swagger.client.model.CarConditionData;
import io.swagger.client.model.CarDetails;
import io.swagger.client.model.CarForSaleCategoryData;
import io.swagger.client.model.CarForSaleData;
import io.swagger.client.model.CarMakeData;
import io.swagger.client.model.CarModelData;
import io.swagger.client.model.CarModelPriceData;
import io.swagger.client.model.CarModificationData;
import io.swagger.client.model.CarReviewData;
import io.swagger.client.model.CarReviewDetailsData;
import io.swagger.client.model.CarTrimData;
import io.swagger.client.model.CategoryEquipmentData;
import io.swagger.client.model.CategoryNewsData;
import io.swagger.client.model.CollectionData;
import io.swagger.client.model.CommentData;
import io.swagger.client.model.ConvienienceFeaturesData;
import io.swagger.client.model.ConvienienceFeaturesUCData;
import io.swagger.client.model.CountListDataAdvertismentData;
import io.swagger.client.model.CountryOfAssemblyData;
import io.swagger.client.model.CountryOfOriginData;
import io.swagger.client.model.CustomAddressesRCData;
import io.swagger.client.model.CustomCInsurancePackageData;
import io.swagger.client.model.CustomCarOfferData;
import io.swagger.client.model.CustomCarReviewData;
import io.swagger.client.model.CustomCarReviewsData;
import io.swagger.client.model.CustomCarSpecificDetailsData;
import io.swagger.client.model.CustomCertifiedCarData;
import io.swagger.client.model.CustomMediaData;
import io.swagger.client.model.CustomNewCarData;
import io.swagger.client.model.CustomNewsData;
import io.swagger.client.model.CustomOfferDetailsData;
import io.swagger.client.model.CustomSubAddressesRC;
import io.swagger.client.model.CustomTrimData;
import io.swagger.client.model.CustomUserPreferencesItemsData;
import io.swagger.client.model.CustomUserRequestData;
import io.swagger.client.model.CustomerDetailsData;
import io.swagger.client.model.CusttomDealerData;
import io.swagger.client.model.DealItemData;
import io.swagger.client.model.DealOfferDetailData;
import io.swagger.client.model.DealerData;
import io.swagger.client.model.DealerMakesData;
import io.swagger.client.model.DealerMakesDataWithShowroom;
import io.swagger.client.model.DimensionsData;
import io.swagger.client.model.EngineDetailsData;
import io.swagger.client.model.EngineDetailsUCData;
import io.swagger.client.model.EngineTypeData;
import io.swagger.client.model.EquipmentData;
import io.swagger.client.model.ExteriorDetailsData;
import io.swagger.client.model.ExteriorDetailsUCData;
import io.swagger.client.model.FinanceProviderData;
import io.swagger.client.model.FuelEfficiencyDetailsData;
import io.swagger.client.model.FuelTypeData;
import io.swagger.client.model.GearBoxData;
import io.swagger.client.model.HesabeResponse;
import io.swagger.client.model.InfotainmentFeaturesData;
import io.swagger.client.model.InfotainmentFeaturesUCData;
import io.swagger.client.model.InjectionTypeData;
import io.swagger.client.model.InsuranceCompanyData;
import io.swagger.client.model.InsuranceRequestData;
import io.swagger.client.model.InsuranceResponseDetails;
import io.swagger.client.model.InsuranceResponseModelData;
import io.swagger.client.model.InteriorDetailsData;
import io.swagger.client.model.InteriorDetailsUCData;
import io.swagger.client.model.LightCarData;
import io.swagger.client.model.LightCarReviewsData;
import io.swagger.client.model.LightDealerData;
import io.swagger.client.model.LightNewsData;
import io.swagger.client.model.LightParameterData;
import io.swagger.client.model.LightUserData;
import io.swagger.client.model.LogStatData;
import io.swagger.client.model.MediaData;
import io.swagger.client.model.MediaTypeData;
import io.swagger.client.model.ModelBodyData;
import io.swagger.client.model.NewAdditionalFeaturesData;
import io.swagger.client.model.NewQuickMainFactsData;
import io.swagger.client.model.NewTechnicalSpcificationsData;
import io.swagger.client.model.NotifcationAlertRequestData;
import io.swagger.client.model.NotificationMessageData;
import io.swagger.client.model.OfferDetailsCarOfferData;
import io.swagger.client.model.OfferDetailsdata;
import io.swagger.client.model.OfferRequestData;
import io.swagger.client.model.PackageItemData;
import io.swagger.client.model.ParkingAssistFeaturesData;
import io.swagger.client.model.ParkingAssistFeaturesUCData;
import io.swagger.client.model.PerformPurshaseData;
import io.swagger.client.model.PhoneData;
import io.swagger.client.model.PhoneNumberData;
import io.swagger.client.model.PolicyItemsCustomData;
import io.swagger.client.model.PurchaseItemsData;
import io.swagger.client.model.QuickMainFactsData;
import io.swagger.client.model.QuickMainFactsUCData;
import io.swagger.client.model.RequestData;
import io.swagger.client.model.RequesterDetailsData;
import io.swagger.client.model.ResultCreate;
import io.swagger.client.model.SafetyFeaturesData;
import io.swagger.client.model.SafetyFeaturesUCData;
import io.swagger.client.model.RaldezaDealData;
import io.swagger.client.model.RaldezaDealViewModel;
import io.swagger.client.model.RaldezaTagData;
import io.swagger.client.model.ShowCaseData;
import io.swagger.client.model.TechnicalSpcificationsData;
import io.swagger.client.model.TradeInCarData;
import io.swagger.client.model.TransmissionTypeData;
import io.swagger.client.model.TrimData;
import io.swagger.client.model.UserAddressData;
import io.swagger.client.model.UserDevice;
import io.swagger.client.model.UserPreferencesData;
import io.swagger.client.model.UserPreferencesDetailsData;
import io.swagger.client.model.UserRequestData;
import io.swagger.client.model.UserSearchHistoryData;
import io.swagger.client.model.UsersData;
import io.swagger.client.model.WheelBrakeData;
import io.swagger.client.model.WheelDriveData;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Every member is static, so callers never create an instance. The only state is the shared
 * builder below, which every conversion reads.
 */
public class JsonUtil
{
	/**
	 * Public and mutable, so code anywhere can add adapters or settings. Because getGson builds
	 * from it on each call, such changes reach every later call in this class but not Gson
	 * instances already created. Setting it to null would make every conversion here throw
	 * NullPointerException.
	 */
	public static GsonBuilder gsonBuilder;

	static {
		// The static block runs once, when the class is initialised and before any static method
		// here can run, so the first getGson call already sees the date setting.
		gsonBuilder = new GsonBuilder();
		// The quoted T is a literal separator. The pattern has no fraction of a second and no zone
		// offset, so Date values written by serialize lose their milliseconds, and the text alone
		// does not say which time zone the fields refer to.
		gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss");
	}

	/**
	 * Builds a new Gson from the shared builder on every call, so each conversion pays for that
	 * construction. In return, settings added to the builder later apply from the next call on. A
	 * caller doing many conversions can keep one returned instance and reuse it.
	 */
	public static Gson getGson() {
		return gsonBuilder.create();
	}

	/**
	 * Writes src with Gson's defaults plus the date pattern. Fields that are null are left out of
	 * the output, because serializeNulls is never turned on for the builder, and a null src comes
	 * back as the text null. The runtime class of src decides which fields are written.
	 */
	public static String serialize(Object src) {
		return getGson().toJson(src);
	}

	/**
	 * Parses a JSON array into a List of the model named by cls, using the Type from
	 * getListTypeForDeserialization. T is inferred from the caller's assignment with no check.
	 * Example: an array of two JSON objects passed with CarMakeData.class resolves to
	 * List<CarMakeData> and yields a two-element list of CarMakeData. A null json returns null,
	 * and malformed JSON throws Gson's JsonSyntaxException. For a class missing from the chain the
	 * list holds maps, and the mismatch shows up only when an element is read as the model.
	 */
	public static <T> T deserializeToList(String json, Class cls){
		return getGson().fromJson(json,getListTypeForDeserialization(cls));
	}

	/**
	 * Parses one JSON value into the model named by cls, using the Type from
	 * getTypeForDeserialization. JSON keys that match field names fill those fields, keys with no
	 * matching field are skipped, and fields missing from the JSON keep their default values.
	 * Example: a JSON object passed with CarMakeData.class resolves to the CarMakeData type, so a
	 * CarMakeData is returned. A null json returns null, which callers must handle.
	 */
	public static <T> T deserializeToObject(String json, Class cls){
		return getGson().fromJson(json, getTypeForDeserialization(cls));
	}

	/**
	 * Compares the simple name of cls, ignoring case, against one literal per branch and returns
	 * the List<Model> Type of the first branch that is equal. Java erases generic arguments at run
	 * time, so each Type has to be written out in an anonymous TypeToken subclass, which keeps
	 * List<Model> in its superclass signature where TypeToken reads it. That argument cannot be
	 * taken from the cls variable, so every model needs its own branch.
	 */
	public static Type getListTypeForDeserialization(Class cls) {
		// getSimpleName drops the package. A class with the same simple name from another package
		// therefore gets this package's model type, and Gson builds that model rather than the
		// class passed in. A class nested in another class matches on its inner name alone.
		String className = cls.getSimpleName();
		
		// This entry, the next two, the two ALLCar entries and NotificationMessageData exist only
		// in this chain. Asking getTypeForDeserialization for one object of any of these classes
		// falls through to Object there.
		if("OfferDetailsdata".equalsIgnoreCase(className)) {
		    return new TypeToken<List<OfferDetailsdata>>(){}.getType();
		}
		
		if("OfferDetailsCarOfferData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<OfferDetailsCarOfferData>>(){}.getType();
		}
		
		if("CustomCarSpecificDetailsData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<CustomCarSpecificDetailsData>>(){}.getType();
		}
		
		// The comparison covers the whole name, so ALLCarMakeData and CarMakeData are separate
		// entries and neither matches the other. Because case is ignored, a class named
		// AllCarMakeData would also land here.
		if("ALLCarMakeData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<ALLCarMakeData>>(){}.getType();
		}
		
		if("ALLCarModelData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<ALLCarModelData>>(){}.getType();
		}
		
		// Example: deserializeToList(json, AddressData.class) takes the simple name AddressData,
		// fails the earlier comparisons, matches here and returns the Type of List<AddressData>.
		// Gson then builds each array element as an AddressData.
		if("AddressData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<AddressData>>(){}.getType();
		}
		
		if("NotificationMessageData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<NotificationMessageData>>(){}.getType();
		}
		
		if("AddressesData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<AddressesData>>(){}.getType();
		}
		
		if("AvailabilityData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<AvailabilityData>>(){}.getType();
		}
		
		if("AvailabilityDayData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<AvailabilityDayData>>(){}.getType();
		}
		
		if("CarConditionData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<CarConditionData>>(){}.getType();
		}
		
		// Names need not end in Data. Each literal is compared as written, so this branch matches
		// only a class whose simple name is CarDetails in some letter case.
		if("CarDetails".equalsIgnoreCase(className)) {
		    return new TypeToken<List<CarDetails>>(){}.getType();
		}
		
		if("CarForSaleCategoryData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<CarForSaleCategoryData>>(){}.getType();
		}
		
		if("CarForSaleData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<CarForSaleData>>(){}.getType();
		}
		
		if("CarMakeData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<CarMakeData>>(){}.getType();
		}
		
		if("CarModelData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<CarModelData>>(){}.getType();
		}
		
		if("CarModelPriceData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<CarModelPriceData>>(){}.getType();
		}
		
		if("CarModificationData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<CarModificationData>>(){}.getType();
		}
		
		if("CarReviewData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<CarReviewData>>(){}.getType();
		}
		
		if("CarReviewDetailsData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<CarReviewDetailsData>>(){}.getType();
		}
		
		if("CarTrimData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<CarTrimData>>(){}.getType();
		}
		
		if("CategoryEquipmentData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<CategoryEquipmentData>>(){}.getType();
		}
		
		if("CategoryNewsData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<CategoryNewsData>>(){}.getType();
		}
		
		if("CollectionData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<CollectionData>>(){}.getType();
		}
		
		if("CommentData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<CommentData>>(){}.getType();
		}
		
		// Each literal must spell the name exactly as the class does, apart from case. Changing
		// the spelling here without renaming the class, or the other way round, sends that class
		// to the List<Object> fallback.
		if("ConvienienceFeaturesData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<ConvienienceFeaturesData>>(){}.getType();
		}
		
		// The plain name and this UC-suffixed name are separate entries. Whole-name comparison
		// means neither is ever taken for the other, and the same holds for every UC pair below.
		if("ConvienienceFeaturesUCData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<ConvienienceFeaturesUCData>>(){}.getType();
		}
		
		if("CountryOfAssemblyData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<CountryOfAssemblyData>>(){}.getType();
		}
		
		if("CountryOfOriginData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<CountryOfOriginData>>(){}.getType();
		}
		
		if("CustomAddressesRCData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<CustomAddressesRCData>>(){}.getType();
		}
		
		if("CustomCInsurancePackageData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<CustomCInsurancePackageData>>(){}.getType();
		}
		
		if("CustomCarReviewData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<CustomCarReviewData>>(){}.getType();
		}
		
		if("CustomCarReviewsData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<CustomCarReviewsData>>(){}.getType();
		}
		
		if("CustomCertifiedCarData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<CustomCertifiedCarData>>(){}.getType();
		}
		
		if("CustomMediaData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<CustomMediaData>>(){}.getType();
		}
		
		if("CustomNewCarData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<CustomNewCarData>>(){}.getType();
		}
		
		if("CustomNewsData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<CustomNewsData>>(){}.getType();
		}
		
		if("CustomOfferDetailsData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<CustomOfferDetailsData>>(){}.getType();
		}
		
		if("CustomSubAddressesRC".equalsIgnoreCase(className)) {
		    return new TypeToken<List<CustomSubAddressesRC>>(){}.getType();
		}
		
		if("CustomTrimData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<CustomTrimData>>(){}.getType();
		}
		
		if("CustomUserPreferencesItemsData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<CustomUserPreferencesItemsData>>(){}.getType();
		}
		
		if("CustomUserRequestData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<CustomUserRequestData>>(){}.getType();
		}
		
		if("CustomerDetailsData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<CustomerDetailsData>>(){}.getType();
		}
		
		if("CusttomDealerData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<CusttomDealerData>>(){}.getType();
		}
		
		if("DealItemData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<DealItemData>>(){}.getType();
		}
		
		if("DealOfferDetailData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<DealOfferDetailData>>(){}.getType();
		}
		
		if("DealerData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<DealerData>>(){}.getType();
		}
		
		if("DealerMakesData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<DealerMakesData>>(){}.getType();
		}
		
		// DealerMakesData above never catches this name, because equalsIgnoreCase needs strings of
		// equal length. Only a prefix match would route this class to the shorter entry, and none
		// is done.
		if("DealerMakesDataWithShowroom".equalsIgnoreCase(className)) {
		    return new TypeToken<List<DealerMakesDataWithShowroom>>(){}.getType();
		}
		
		if("DimensionsData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<DimensionsData>>(){}.getType();
		}
		
		if("EngineDetailsData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<EngineDetailsData>>(){}.getType();
		}
		
		if("EngineDetailsUCData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<EngineDetailsUCData>>(){}.getType();
		}
		
		if("EngineTypeData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<EngineTypeData>>(){}.getType();
		}
		
		if("EquipmentData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<EquipmentData>>(){}.getType();
		}
		
		if("ExteriorDetailsData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<ExteriorDetailsData>>(){}.getType();
		}
		
		if("ExteriorDetailsUCData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<ExteriorDetailsUCData>>(){}.getType();
		}
		
		if("FinanceProviderData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<FinanceProviderData>>(){}.getType();
		}
		
		if("FuelEfficiencyDetailsData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<FuelEfficiencyDetailsData>>(){}.getType();
		}
		
		if("FuelTypeData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<FuelTypeData>>(){}.getType();
		}
		
		if("GearBoxData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<GearBoxData>>(){}.getType();
		}
		
		// Every branch creates a new anonymous TypeToken instance on each call. No Type is cached,
		// so the scan and the allocation repeat on every deserialization.
		if("HesabeResponse".equalsIgnoreCase(className)) {
			return new TypeToken<List<HesabeResponse>>(){}.getType();
		}
		
		if("InfotainmentFeaturesData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<InfotainmentFeaturesData>>(){}.getType();
		}
		
		if("InfotainmentFeaturesUCData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<InfotainmentFeaturesUCData>>(){}.getType();
		}
		
		if("InjectionTypeData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<InjectionTypeData>>(){}.getType();
		}
		
		if("InsuranceCompanyData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<InsuranceCompanyData>>(){}.getType();
		}
		
		if("InsuranceRequestData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<InsuranceRequestData>>(){}.getType();
		}
		
		if("InsuranceResponseDetails".equalsIgnoreCase(className)) {
		    return new TypeToken<List<InsuranceResponseDetails>>(){}.getType();
		}
		
		if("InsuranceResponseModelData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<InsuranceResponseModelData>>(){}.getType();
		}
		
		if("InteriorDetailsData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<InteriorDetailsData>>(){}.getType();
		}
		
		if("InteriorDetailsUCData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<InteriorDetailsUCData>>(){}.getType();
		}
		
		// The branch order follows no single rule. Every literal in the chain differs from the
		// others even when case is ignored, so moving a branch changes only how many comparisons
		// run before it matches, never the result.
		if("LightCarData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<LightCarData>>(){}.getType();
		}
		
		if("LightCarReviewsData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<LightCarReviewsData>>(){}.getType();
		}
		
		if("LightDealerData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<LightDealerData>>(){}.getType();
		}
		
		if("LightNewsData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<LightNewsData>>(){}.getType();
		}
		
		if("LightParameterData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<LightParameterData>>(){}.getType();
		}
		
		if("LightUserData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<LightUserData>>(){}.getType();
		}
		
		if("LogStatData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<LogStatData>>(){}.getType();
		}
		
		if("MediaData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<MediaData>>(){}.getType();
		}
		
		if("MediaTypeData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<MediaTypeData>>(){}.getType();
		}
		
		if("ModelBodyData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<ModelBodyData>>(){}.getType();
		}
		
		// NewQuickMainFactsData and QuickMainFactsData, and likewise the two
		// TechnicalSpcifications names, are separate entries. A class added for one of them does
		// not pick up the other's branch.
		if("NewAdditionalFeaturesData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<NewAdditionalFeaturesData>>(){}.getType();
		}
		
		if("NewQuickMainFactsData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<NewQuickMainFactsData>>(){}.getType();
		}
		
		if("NewTechnicalSpcificationsData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<NewTechnicalSpcificationsData>>(){}.getType();
		}
		
		if("NotifcationAlertRequestData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<NotifcationAlertRequestData>>(){}.getType();
		}
		
		if("OfferRequestData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<OfferRequestData>>(){}.getType();
		}
		
		if("PackageItemData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<PackageItemData>>(){}.getType();
		}
		
		if("ParkingAssistFeaturesData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<ParkingAssistFeaturesData>>(){}.getType();
		}
		
		if("ParkingAssistFeaturesUCData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<ParkingAssistFeaturesUCData>>(){}.getType();
		}
		
		if("PerformPurshaseData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<PerformPurshaseData>>(){}.getType();
		}
		
		if("PhoneData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<PhoneData>>(){}.getType();
		}
		
		if("PhoneNumberData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<PhoneNumberData>>(){}.getType();
		}
		
		if("PolicyItemsCustomData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<PolicyItemsCustomData>>(){}.getType();
		}
		
		if("PurchaseItemsData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<PurchaseItemsData>>(){}.getType();
		}
		
		if("QuickMainFactsData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<QuickMainFactsData>>(){}.getType();
		}
		
		if("QuickMainFactsUCData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<QuickMainFactsUCData>>(){}.getType();
		}
		
		if("RequestData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<RequestData>>(){}.getType();
		}
		
		if("RequesterDetailsData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<RequesterDetailsData>>(){}.getType();
		}
		
		// A new model class needs a branch in this method and another in
		// getTypeForDeserialization, each with the class written literally in its TypeToken, plus
		// an import. A class left out of either chain deserializes to LinkedTreeMap values instead
		// of the model.
		if("ResultCreate".equalsIgnoreCase(className)) {
		    return new TypeToken<List<ResultCreate>>(){}.getType();
		}
		
		if("SafetyFeaturesData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<SafetyFeaturesData>>(){}.getType();
		}
		
		if("SafetyFeaturesUCData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<SafetyFeaturesUCData>>(){}.getType();
		}
		
		if("RaldezaDealData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<RaldezaDealData>>(){}.getType();
		}
		
		if("RaldezaDealViewModel".equalsIgnoreCase(className)) {
		    return new TypeToken<List<RaldezaDealViewModel>>(){}.getType();
		}
		
		if("RaldezaTagData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<RaldezaTagData>>(){}.getType();
		}
		
		if("ShowCaseData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<ShowCaseData>>(){}.getType();
		}
		
		if("TechnicalSpcificationsData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<TechnicalSpcificationsData>>(){}.getType();
		}
		
		if("TradeInCarData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<TradeInCarData>>(){}.getType();
		}
		
		if("TransmissionTypeData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<TransmissionTypeData>>(){}.getType();
		}
		
		if("TrimData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<TrimData>>(){}.getType();
		}
		
		if("UserAddressData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<UserAddressData>>(){}.getType();
		}
		
		// A UserDevice[] array class does not match here, because its simple name includes the
		// brackets; it falls through to List<Object>.
		if("UserDevice".equalsIgnoreCase(className)) {
		    return new TypeToken<List<UserDevice>>(){}.getType();
		}
		
		if("UserPreferencesData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<UserPreferencesData>>(){}.getType();
		}
		
		if("UserPreferencesDetailsData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<UserPreferencesDetailsData>>(){}.getType();
		}
		
		if("UserRequestData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<UserRequestData>>(){}.getType();
		}
		
		if("UserSearchHistoryData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<UserSearchHistoryData>>(){}.getType();
		}
		
		if("UsersData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<UsersData>>(){}.getType();
		}
		
        // The last comparisons. A name that gets past this point has failed against every literal
        // in the method.
        if("WheelBrakeData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<WheelBrakeData>>(){}.getType();
		}
		
        if("WheelDriveData".equalsIgnoreCase(className)) {
		    return new TypeToken<List<WheelDriveData>>(){}.getType();
		}
		
		// The fallback for any unmatched name. Gson reads JSON objects as LinkedTreeMap and
		// numbers as Double when the target is Object. Example: [{"id":1}] becomes a one-element
		// list holding a map whose id is 1.0. The unchecked T in deserializeToList does not check
		// elements, so a ClassCastException appears only when an element is used as a model.
		return new TypeToken<List<Object>>(){}.getType();
	}

	/**
	 * Uses the same name lookup as the list method but returns the bare model Type, for parsing a
	 * single JSON value. deserializeToObject passes its cls here. A collection class gets no
	 * special handling: its simple name matches no literal, so it falls through to Object.
	 */
	public static Type getTypeForDeserialization(Class cls) {
		
		// A null cls throws NullPointerException from getSimpleName before any comparison runs.
		// The list method behaves the same way.
		String className = cls.getSimpleName();
		
		// This entry and the next exist only in this chain. deserializeToList called with either
		// class falls back to List<Object>.
		if("CustomCarOfferData".equalsIgnoreCase(className)) {
		    return new TypeToken<CustomCarOfferData>(){}.getType();
		}
		
		if("CountListDataAdvertismentData".equalsIgnoreCase(className)) {
		    return new TypeToken<CountListDataAdvertismentData>(){}.getType();
		}
		
		// From here on, the entries repeat the names of the list chain apart from the list-only
		// ones. For these classes the single and list forms resolve to the same model class.
		if("AddressData".equalsIgnoreCase(className)) {
		    return new TypeToken<AddressData>(){}.getType();
		}
		
		if("AddressesData".equalsIgnoreCase(className)) {
		    return new TypeToken<AddressesData>(){}.getType();
		}
		
		if("AvailabilityData".equalsIgnoreCase(className)) {
		    return new TypeToken<AvailabilityData>(){}.getType();
		}
		
		if("AvailabilityDayData".equalsIgnoreCase(className)) {
		    return new TypeToken<AvailabilityDayData>(){}.getType();
		}
		
		if("CarConditionData".equalsIgnoreCase(className)) {
		    return new TypeToken<CarConditionData>(){}.getType();
		}
		
		if("CarDetails".equalsIgnoreCase(className)) {
		    return new TypeToken<CarDetails>(){}.getType();
		}
		
		if("CarForSaleCategoryData".equalsIgnoreCase(className)) {
		    return new TypeToken<CarForSaleCategoryData>(){}.getType();
		}
		
		if("CarForSaleData".equalsIgnoreCase(className)) {
		    return new TypeToken<CarForSaleData>(){}.getType();
		}
		
		if("CarMakeData".equalsIgnoreCase(className)) {
		    return new TypeToken<CarMakeData>(){}.getType();
		}
		
		if("CarModelData".equalsIgnoreCase(className)) {
		    return new TypeToken<CarModelData>(){}.getType();
		}
		
		if("CarModelPriceData".equalsIgnoreCase(className)) {
		    return new TypeToken<CarModelPriceData>(){}.getType();
		}
		
		if("CarModificationData".equalsIgnoreCase(className)) {
		    return new TypeToken<CarModificationData>(){}.getType();
		}
		
		if("CarReviewData".equalsIgnoreCase(className)) {
		    return new TypeToken<CarReviewData>(){}.getType();
		}
		
		if("CarReviewDetailsData".equalsIgnoreCase(className)) {
		    return new TypeToken<CarReviewDetailsData>(){}.getType();
		}
		
		if("CarTrimData".equalsIgnoreCase(className)) {
		    return new TypeToken<CarTrimData>(){}.getType();
		}
		
		if("CategoryEquipmentData".equalsIgnoreCase(className)) {
		    return new TypeToken<CategoryEquipmentData>(){}.getType();
		}
		
		if("CategoryNewsData".equalsIgnoreCase(className)) {
		    return new TypeToken<CategoryNewsData>(){}.getType();
		}
		
		if("CollectionData".equalsIgnoreCase(className)) {
		    return new TypeToken<CollectionData>(){}.getType();
		}
		
		if("CommentData".equalsIgnoreCase(className)) {
		    return new TypeToken<CommentData>(){}.getType();
		}
		
		if("ConvienienceFeaturesData".equalsIgnoreCase(className)) {
		    return new TypeToken<ConvienienceFeaturesData>(){}.getType();
		}
		
		if("ConvienienceFeaturesUCData".equalsIgnoreCase(className)) {
		    return new TypeToken<ConvienienceFeaturesUCData>(){}.getType();
		}
		
		if("CountryOfAssemblyData".equalsIgnoreCase(className)) {
		    return new TypeToken<CountryOfAssemblyData>(){}.getType();
		}
		
		if("CountryOfOriginData".equalsIgnoreCase(className)) {
		    return new TypeToken<CountryOfOriginData>(){}.getType();
		}
		
		if("CustomAddressesRCData".equalsIgnoreCase(className)) {
		    return new TypeToken<CustomAddressesRCData>(){}.getType();
		}
		
		if("CustomCInsurancePackageData".equalsIgnoreCase(className)) {
		    return new TypeToken<CustomCInsurancePackageData>(){}.getType();
		}
		
		if("CustomCarReviewData".equalsIgnoreCase(className)) {
		    return new TypeToken<CustomCarReviewData>(){}.getType();
		}
		
		// CustomCarReviewData and CustomCarReviewsData differ by one letter. Since
		// equalsIgnoreCase requires equal length, each name reaches only its own branch.
		if("CustomCarReviewsData".equalsIgnoreCase(className)) {
		    return new TypeToken<CustomCarReviewsData>(){}.getType();
		}
		
		if("CustomCertifiedCarData".equalsIgnoreCase(className)) {
		    return new TypeToken<CustomCertifiedCarData>(){}.getType();
		}
		
		if("CustomMediaData".equalsIgnoreCase(className)) {
		    return new TypeToken<CustomMediaData>(){}.getType();
		}
		
		if("CustomNewCarData".equalsIgnoreCase(className)) {
		    return new TypeToken<CustomNewCarData>(){}.getType();
		}
		
		if("CustomNewsData".equalsIgnoreCase(className)) {
		    return new TypeToken<CustomNewsData>(){}.getType();
		}
		
		if("CustomOfferDetailsData".equalsIgnoreCase(className)) {
		    return new TypeToken<CustomOfferDetailsData>(){}.getType();
		}
		
		if("CustomSubAddressesRC".equalsIgnoreCase(className)) {
		    return new TypeToken<CustomSubAddressesRC>(){}.getType();
		}
		
		if("CustomTrimData".equalsIgnoreCase(className)) {
		    return new TypeToken<CustomTrimData>(){}.getType();
		}
		
		if("CustomUserPreferencesItemsData".equalsIgnoreCase(className)) {
		    return new TypeToken<CustomUserPreferencesItemsData>(){}.getType();
		}
		
		if("CustomUserRequestData".equalsIgnoreCase(className)) {
		    return new TypeToken<CustomUserRequestData>(){}.getType();
		}
		
		if("CustomerDetailsData".equalsIgnoreCase(className)) {
		    return new TypeToken<CustomerDetailsData>(){}.getType();
		}
		
		// Renaming a model class means updating its literal in both chains. A stale literal here
		// leaves the class unmatched, so deserializeToObject returns a map, and the caller's
		// assignment to the model type throws ClassCastException.
		if("CusttomDealerData".equalsIgnoreCase(className)) {
		    return new TypeToken<CusttomDealerData>(){}.getType();
		}
		
		if("DealItemData".equalsIgnoreCase(className)) {
		    return new TypeToken<DealItemData>(){}.getType();
		}
		
		if("DealOfferDetailData".equalsIgnoreCase(className)) {
		    return new TypeToken<DealOfferDetailData>(){}.getType();
		}
		
		if("DealerData".equalsIgnoreCase(className)) {
		    return new TypeToken<DealerData>(){}.getType();
		}
		
		if("DealerMakesData".equalsIgnoreCase(className)) {
		    return new TypeToken<DealerMakesData>(){}.getType();
		}
		
		if("DealerMakesDataWithShowroom".equalsIgnoreCase(className)) {
		    return new TypeToken<DealerMakesDataWithShowroom>(){}.getType();
		}
		
		if("DimensionsData".equalsIgnoreCase(className)) {
		    return new TypeToken<DimensionsData>(){}.getType();
		}
		
		if("EngineDetailsData".equalsIgnoreCase(className)) {
		    return new TypeToken<EngineDetailsData>(){}.getType();
		}
		
		if("EngineDetailsUCData".equalsIgnoreCase(className)) {
		    return new TypeToken<EngineDetailsUCData>(){}.getType();
		}
		
		if("EngineTypeData".equalsIgnoreCase(className)) {
		    return new TypeToken<EngineTypeData>(){}.getType();
		}
		
		if("EquipmentData".equalsIgnoreCase(className)) {
		    return new TypeToken<EquipmentData>(){}.getType();
		}
		
		if("ExteriorDetailsData".equalsIgnoreCase(className)) {
		    return new TypeToken<ExteriorDetailsData>(){}.getType();
		}
		
		if("ExteriorDetailsUCData".equalsIgnoreCase(className)) {
		    return new TypeToken<ExteriorDetailsUCData>(){}.getType();
		}
		
		if("FinanceProviderData".equalsIgnoreCase(className)) {
		    return new TypeToken<FinanceProviderData>(){}.getType();
		}
		
		if("FuelEfficiencyDetailsData".equalsIgnoreCase(className)) {
		    return new TypeToken<FuelEfficiencyDetailsData>(){}.getType();
		}
		
		if("FuelTypeData".equalsIgnoreCase(className)) {
		    return new TypeToken<FuelTypeData>(){}.getType();
		}
		
		if("GearBoxData".equalsIgnoreCase(className)) {
		    return new TypeToken<GearBoxData>(){}.getType();
		}
		
		// These bare types expect a JSON object. A JSON array passed with one of these classes
		// makes Gson throw JsonSyntaxException, so arrays must go through deserializeToList
		// instead.
		if("HesabeResponse".equalsIgnoreCase(className)) {
			return new TypeToken<HesabeResponse>(){}.getType();
		}

		if("InfotainmentFeaturesData".equalsIgnoreCase(className)) {
		    return new TypeToken<InfotainmentFeaturesData>(){}.getType();
		}
		
		if("InfotainmentFeaturesUCData".equalsIgnoreCase(className)) {
		    return new TypeToken<InfotainmentFeaturesUCData>(){}.getType();
		}
		
		if("InjectionTypeData".equalsIgnoreCase(className)) {
		    return new TypeToken<InjectionTypeData>(){}.getType();
		}
		
		if("InsuranceCompanyData".equalsIgnoreCase(className)) {
		    return new TypeToken<InsuranceCompanyData>(){}.getType();
		}
		
		if("InsuranceRequestData".equalsIgnoreCase(className)) {
		    return new TypeToken<InsuranceRequestData>(){}.getType();
		}
		
		if("InsuranceResponseDetails".equalsIgnoreCase(className)) {
		    return new TypeToken<InsuranceResponseDetails>(){}.getType();
		}
		
		if("InsuranceResponseModelData".equalsIgnoreCase(className)) {
		    return new TypeToken<InsuranceResponseModelData>(){}.getType();
		}
		
		if("InteriorDetailsData".equalsIgnoreCase(className)) {
		    return new TypeToken<InteriorDetailsData>(){}.getType();
		}
		
		if("InteriorDetailsUCData".equalsIgnoreCase(className)) {
		    return new TypeToken<InteriorDetailsUCData>(){}.getType();
		}
		
		if("LightCarData".equalsIgnoreCase(className)) {
		    return new TypeToken<LightCarData>(){}.getType();
		}
		
		if("LightCarReviewsData".equalsIgnoreCase(className)) {
		    return new TypeToken<LightCarReviewsData>(){}.getType();
		}
		
		if("LightDealerData".equalsIgnoreCase(className)) {
		    return new TypeToken<LightDealerData>(){}.getType();
		}
		
		if("LightNewsData".equalsIgnoreCase(className)) {
		    return new TypeToken<LightNewsData>(){}.getType();
		}
		
		if("LightParameterData".equalsIgnoreCase(className)) {
		    return new TypeToken<LightParameterData>(){}.getType();
		}
		
		if("LightUserData".equalsIgnoreCase(className)) {
		    return new TypeToken<LightUserData>(){}.getType();
		}
		
		if("LogStatData".equalsIgnoreCase(className)) {
		    return new TypeToken<LogStatData>(){}.getType();
		}
		
		if("MediaData".equalsIgnoreCase(className)) {
		    return new TypeToken<MediaData>(){}.getType();
		}
		
		if("MediaTypeData".equalsIgnoreCase(className)) {
		    return new TypeToken<MediaTypeData>(){}.getType();
		}
		
		if("ModelBodyData".equalsIgnoreCase(className)) {
		    return new TypeToken<ModelBodyData>(){}.getType();
		}
		
		if("NewAdditionalFeaturesData".equalsIgnoreCase(className)) {
		    return new TypeToken<NewAdditionalFeaturesData>(){}.getType();
		}
		
		if("NewQuickMainFactsData".equalsIgnoreCase(className)) {
		    return new TypeToken<NewQuickMainFactsData>(){}.getType();
		}
		
		if("NewTechnicalSpcificationsData".equalsIgnoreCase(className)) {
		    return new TypeToken<NewTechnicalSpcificationsData>(){}.getType();
		}
		
		if("NotifcationAlertRequestData".equalsIgnoreCase(className)) {
		    return new TypeToken<NotifcationAlertRequestData>(){}.getType();
		}
		
		if("OfferRequestData".equalsIgnoreCase(className)) {
		    return new TypeToken<OfferRequestData>(){}.getType();
		}
		
		if("PackageItemData".equalsIgnoreCase(className)) {
		    return new TypeToken<PackageItemData>(){}.getType();
		}
		
		if("ParkingAssistFeaturesData".equalsIgnoreCase(className)) {
		    return new TypeToken<ParkingAssistFeaturesData>(){}.getType();
		}
		
		if("ParkingAssistFeaturesUCData".equalsIgnoreCase(className)) {
		    return new TypeToken<ParkingAssistFeaturesUCData>(){}.getType();
		}
		
		if("PerformPurshaseData".equalsIgnoreCase(className)) {
		    return new TypeToken<PerformPurshaseData>(){}.getType();
		}
		
		if("PhoneData".equalsIgnoreCase(className)) {
		    return new TypeToken<PhoneData>(){}.getType();
		}
		
		if("PhoneNumberData".equalsIgnoreCase(className)) {
		    return new TypeToken<PhoneNumberData>(){}.getType();
		}
		
		if("PolicyItemsCustomData".equalsIgnoreCase(className)) {
		    return new TypeToken<PolicyItemsCustomData>(){}.getType();
		}
		
		if("PurchaseItemsData".equalsIgnoreCase(className)) {
		    return new TypeToken<PurchaseItemsData>(){}.getType();
		}
		
		if("QuickMainFactsData".equalsIgnoreCase(className)) {
		    return new TypeToken<QuickMainFactsData>(){}.getType();
		}
		
		if("QuickMainFactsUCData".equalsIgnoreCase(className)) {
		    return new TypeToken<QuickMainFactsUCData>(){}.getType();
		}
		
		if("RequestData".equalsIgnoreCase(className)) {
		    return new TypeToken<RequestData>(){}.getType();
		}
		
		if("RequesterDetailsData".equalsIgnoreCase(className)) {
		    return new TypeToken<RequesterDetailsData>(){}.getType();
		}
		
		if("ResultCreate".equalsIgnoreCase(className)) {
		    return new TypeToken<ResultCreate>(){}.getType();
		}
		
		if("SafetyFeaturesData".equalsIgnoreCase(className)) {
		    return new TypeToken<SafetyFeaturesData>(){}.getType();
		}
		
		if("SafetyFeaturesUCData".equalsIgnoreCase(className)) {
		    return new TypeToken<SafetyFeaturesUCData>(){}.getType();
		}
		
		if("RaldezaDealData".equalsIgnoreCase(className)) {
		    return new TypeToken<RaldezaDealData>(){}.getType();
		}
		
		if("RaldezaDealViewModel".equalsIgnoreCase(className)) {
		    return new TypeToken<RaldezaDealViewModel>(){}.getType();
		}
		
		if("RaldezaTagData".equalsIgnoreCase(className)) {
		    return new TypeToken<RaldezaTagData>(){}.getType();
		}
		
		// A class near the end of the chain, such as these, is found only after every earlier
		// comparison fails. An unlisted class costs a full scan on each call.
		if("ShowCaseData".equalsIgnoreCase(className)) {
		    return new TypeToken<ShowCaseData>(){}.getType();
		}
		
		if("TechnicalSpcificationsData".equalsIgnoreCase(className)) {
		    return new TypeToken<TechnicalSpcificationsData>(){}.getType();
		}
		
		if("TradeInCarData".equalsIgnoreCase(className)) {
		    return new TypeToken<TradeInCarData>(){}.getType();
		}
		
		if("TransmissionTypeData".equalsIgnoreCase(className)) {
		    return new TypeToken<TransmissionTypeData>(){}.getType();
		}
		
		if("TrimData".equalsIgnoreCase(className)) {
		    return new TypeToken<TrimData>(){}.getType();
		}
		
		if("UserAddressData".equalsIgnoreCase(className)) {
		    return new TypeToken<UserAddressData>(){}.getType();
		}
		
		if("UserDevice".equalsIgnoreCase(className)) {
		    return new TypeToken<UserDevice>(){}.getType();
		}
		
		if("UserPreferencesData".equalsIgnoreCase(className)) {
		    return new TypeToken<UserPreferencesData>(){}.getType();
		}
		
		if("UserPreferencesDetailsData".equalsIgnoreCase(className)) {
		    return new TypeToken<UserPreferencesDetailsData>(){}.getType();
		}
		
		if("UserRequestData".equalsIgnoreCase(className)) {
		    return new TypeToken<UserRequestData>(){}.getType();
		}
		
		if("UserSearchHistoryData".equalsIgnoreCase(className)) {
		    return new TypeToken<UserSearchHistoryData>(){}.getType();
		}
		
		if("UsersData".equalsIgnoreCase(className)) {
		    return new TypeToken<UsersData>(){}.getType();
		}
		
        // The last two literals. Anything that does not equal one of them reaches the Object
        // fallback below.
        if("WheelBrakeData".equalsIgnoreCase(className)) {
		    return new TypeToken<WheelBrakeData>(){}.getType();
		}
		
        if("WheelDriveData".equalsIgnoreCase(className)) {
		    return new TypeToken<WheelDriveData>(){}.getType();
		}
		
		// Gson reads a JSON object into a LinkedTreeMap when the target is Object, a string into a
		// String and a number into a Double. deserializeToObject infers T at the call site, where
		// the compiler inserts a cast. Example: {"id":2} with OfferDetailsdata.class gives a map
		// whose id is 2.0, and assigning it to an OfferDetailsdata variable throws
		// ClassCastException at once.
		return new TypeToken<Object>(){}.getType();
	}
	
}
