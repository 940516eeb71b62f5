package com.facebook;

/** Stand-in for the Facebook SDK's GraphResponse (see GraphRequest): the answer came back. */
public class GraphResponse {
}
