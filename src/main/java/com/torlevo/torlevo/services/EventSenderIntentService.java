/*
 * Uploads locally stored off-road events to the events endpoint and removes each one from local
 * storage once its upload call returns. onHandleIntent does nothing without a current working
 * user. Otherwise it builds one endpoint client from that user's mail, loads every stored
 * OffRoadEventEntity, and hands each to syncEvent along with the shared client and persister.
 * Failures are caught per event, so one failed upload does not stop the rest and leaves that row
 * stored for a later run.
 */
package com.torlevo.torlevo.services;

import android.app.IntentService;
import android.content.Intent;

import com.appspot.brilliant_will_93906.eventsEndpoint.EventsEndpoint;
import com.appspot.brilliant_will_93906.eventsEndpoint.model.GeoPt;
import com.appspot.brilliant_will_93906.eventsEndpoint.model.OffRoadEvent;
import com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser;
import com.google.api.client.util.DateTime;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.EndpointApiCreator;
import com.torlevo.torlevo.common.OffRoadEventEntity;
import com.torlevo.torlevo.dal.RealmPersister;

import java.io.IOException;
import java.util.List;

public class EventSenderIntentService extends IntentService {

    /**
     * The platform creates the service through this no-argument constructor, and the class name
     * becomes the name of the IntentService worker thread.
     */
    public EventSenderIntentService() {
        super(EventSenderIntentService.class.getName());
    }

    public EventSenderIntentService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        MainController mainController = MainController.getInstance(getApplicationContext());
        TorleVoUser torleVoUser = mainController.getCurrentWorkingUser();
        if (torleVoUser != null) {
            EventsEndpoint endpointBuilder = EndpointApiCreator.getEventEndpointAdiWithCredential(torleVoUser == null ? "" : torleVoUser.getMail(), this);
            RealmPersister<OffRoadEventEntity> persister = new RealmPersister<>(OffRoadEventEntity.class);
            // All stored events are loaded in one call, with "timestamp" passed to the persister,
            // and each is then sent in its own request.
            List<OffRoadEventEntity> events = persister.getAll("timestamp");
            if(events != null){
                for(OffRoadEventEntity entity : events){
                    syncEvent(torleVoUser, entity, endpointBuilder, persister);
                }
            }
        }
    }

    private void syncEvent(TorleVoUser currentWorkingUser, OffRoadEventEntity entity, EventsEndpoint endpointBuilder, RealmPersister<OffRoadEventEntity> persister) {
        try {
            OffRoadEvent event = new OffRoadEvent();
            event.setResourceType(entity.getResourceType());
            event.setResourceOwnerId(entity.getResourceOwnerId());
            event.setResourceId(entity.getResourceId());
            event.setMapInUse(entity.getMapInUse());
            event.setPlatform("android");
            event.setAppVersion(AppUtills.getAppVersion(this));
            // The single stored timestamp fills both created and updated, because the local row
            // keeps only one time.
            DateTime date = new DateTime(entity.getTimestamp());
            event.setCreated(date);
            event.setUpdated(date);
            // The modifier id and mail come from the user passed in for this run, not from the
            // stored entity.
            event.setModifiedBy(currentWorkingUser.getId());
            event.setType(entity.getType());
            event.setMail(currentWorkingUser.getMail());
            // A location is sent only when a latitude is stored, and the longitude is read
            // alongside it without its own null check.
            if(entity.getLat() != null) {
                GeoPt geoPt = new GeoPt();
                geoPt.setLatitude(entity.getLat());
                geoPt.setLongitude(entity.getLng());
                event.setLocation(geoPt);
            }
            endpointBuilder.sendEvent(event).execute();
            // The delete runs only after execute returns without throwing, so any exception above
            // leaves the row in place to be sent again.
            persister.delete(entity.getId());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
