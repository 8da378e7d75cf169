/*
 * Turns a claim response JSON object into one ClaimableClaimResult per top-level key. The key
 * becomes the claimable id, and only the first element of its array value is read. From that
 * element, the "data" object supplies the metadata and the "package" object supplies the granted
 * product counts through parseGrantedProducts.
 */
package com.meldelix.wfframework.claimable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClaimableClaimSerializer {

	public static List<ClaimableClaimResult> parseClaimResponse(JsonObject claimData) {
		List<ClaimableClaimResult> claimables = new ArrayList<>();

		for (Map.Entry<String, JsonElement> entry : claimData.entrySet()) {
			// getAsJsonArray throws IllegalStateException when the value is not an array. An empty
			// array skips the key, so that key produces no result.
			JsonArray claimArray = entry.getValue().getAsJsonArray();
			if (claimArray == null || claimArray.size() <= 0) {
				continue;
			}

			JsonObject claimObject = claimArray.get(0).getAsJsonObject();

			ClaimableClaimResult$ClaimMetaData metaData = null;
			if (claimObject.has("data")) {
				JsonObject packageData = claimObject.get("data").getAsJsonObject();
				// Fields missing from "data" become empty strings, while a missing "data" object
				// leaves metaData null.
				String claimType = "";
				String packageIdentifier  = "";
				String productId = "";

				if (packageData.has("package_identifier")) {
					packageIdentifier = packageData.get("package_identifier").getAsString();
				}

				if (packageData.has("product_id")) {
					productId = packageData.get("product_id").getAsString();
				}

				if (packageData.has("claim_type")) {
					claimType = packageData.get("claim_type").getAsString();
				}

				metaData = ClaimableClaimResult$ClaimMetaData.builder()
						.packageIdentifier(packageIdentifier)
						.productId(productId)
						.claimTypeString(claimType)
						.build();
			}

			ClaimableClaimResult$GrantedProducts grantedProducts = null;
			if (claimObject.has("package")) {
				grantedProducts = parseGrantedProducts(claimObject.get("package").getAsJsonObject());
			}

			claimables.add(ClaimableClaimResult.builder()
					.metaData(metaData)
					.grantedProducts(grantedProducts)
					.claimableId(entry.getKey())
					.build());
		}

		return claimables;
	}

	private static ClaimableClaimResult$GrantedProducts parseGrantedProducts(JsonObject packageObj) {
		// Removing the key changes the caller's JsonObject, which is the package object inside the
		// response being parsed.
		if (packageObj.has("claimed_package")) {
			packageObj.remove("claimed_package").getAsString();
		}

		Map<String, Integer> products = new HashMap<>();
		// For example, {"coins": 50, "mystery_box_roll_2": 1, "label": "x"} yields {coins=50}. An
		// object or array value makes getAsJsonPrimitive throw instead of being skipped.
		for (Map.Entry<String, JsonElement> entry : packageObj.entrySet()) {
			String key = entry.getKey();
			// Only numeric product counts are kept; mystery box rolls are skipped.
			if (key.startsWith("mystery_box_roll") || !entry.getValue().getAsJsonPrimitive().isNumber()) {
				continue;
			}

			products.put(key, entry.getValue().getAsInt());
		}

		return ClaimableClaimResult$GrantedProducts.builder()
				.products(products)
				.build();
	}

}
