/*
 * Serves one supplementary-service category to its view. The caller sets the category and the
 * label before loading. loadServices fetches all supplementary services, and toListItems keeps
 * this category and groups it into header and item rows. toggleService flips the flag before
 * sending it; on success the list reloads, and on failure the flag is flipped back and the row is
 * reported.
 */
package pl.dalnevan.presenters;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.dalnevan.adapters.ListItem;
import pl.dalnevan.api.ApiClient;
import pl.dalnevan.api.ApiMsgDisplayer;
import pl.dalnevan.dto.SuccessDTO;
import pl.dalnevan.dto.SupplementaryCategory;
import pl.dalnevan.dto.SupplementaryServiceDTO;
import pl.dalnevan.dto.SupplementaryServicesDTO;
import pl.dalnevan.utils.transformers.dtogroup.CategoryItemFactory;
import pl.dalnevan.utils.transformers.dtogroup.GroupListItemsTransformer;
import pl.dalnevan.views.interfaces.SupplementaryServiceView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Loads the supplementary services of one category of the selected number, grouped by
 * subcategory, and switches one on or off.
 */
public class SupplementaryServicePresenter extends BasePresenter<SupplementaryServiceView> {

    @Inject
    ApiClient.DalneVanRestApi restApi;

    private SupplementaryCategory category;
    private String topLabel;

    public SupplementaryCategory getCategory() {
        return category;
    }

    public void setCategory(SupplementaryCategory category) {
        this.category = category;
    }

    public void setTopLabel(String topLabel) {
        this.topLabel = topLabel;
    }

    public String getTitle() {
        return topLabel;
    }

    public void loadServices() {
        // Assumes an attached view at the start. The callbacks check for null because the view may
        // detach before the response arrives.
        getView().setLoading(true);
        restApi.getSupplementaryServices(new Callback<SupplementaryServicesDTO>() {
            @Override
            public void success(SupplementaryServicesDTO services, Response response) {
                if (getView() != null) {
                    getView().setLoading(false);
                    getView().showServices(toListItems(services));
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (getView() != null) {
                    getView().setLoading(false);
                }
                // The error is shown even when no view is attached.
                ApiMsgDisplayer.showRetrofitError(error);
            }
        });
    }

    /**
     * The services listed under this category's label, with a header per subcategory.
     */
    List<ListItem> toListItems(SupplementaryServicesDTO services) {
        List<SupplementaryServiceDTO> ofCategory = new ArrayList<>();
        // A null response, map, category or entry at any step yields an empty list, so the view is
        // still given rows to show, just none of them.
        if (services != null && services.supplementaryServicesByCategory != null && category != null
                && services.supplementaryServicesByCategory.get(category.getValue()) != null) {
            // The transformer works on this separate list rather than the DTO's own list.
            ofCategory.addAll(services.supplementaryServicesByCategory.get(category.getValue()));
        }
        return new GroupListItemsTransformer<SupplementaryServiceDTO>(new CategoryItemFactory()).transform(ofCategory);
    }

    /**
     * Sends the service with its flag switched; a refused change switches it back and the view
     * turns the row's switch back.
     */
    public void toggleService(final SupplementaryServiceDTO service, final int position) {
        // Flipped before sending, so the request carries the new state on the same object the row
        // displays.
        service.changeActive();
        restApi.putSupplementaryService(service, new Callback<SuccessDTO>() {
            @Override
            public void success(SuccessDTO successDTO, Response response) {
                // The success message is shown even without a view, but the reload happens only
                // while one is attached.
                ApiMsgDisplayer.showSuccess(successDTO);
                if (getView() != null) {
                    loadServices();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Runs whether or not a view is attached, so the DTO is restored even when no row
                // is on screen.
                service.changeActive();
                if (getView() != null) {
                    // position tells the view which row's switch to turn back.
                    getView().showErrorRes(position);
                }
                ApiMsgDisplayer.showRetrofitError(error);
            }
        });
    }
}
